/*
 * Produces DeviceManagementRepositoryImpl objects for Dagger from four dependencies: a device id
 * provider, the Series API service, a device list mapper and application info. The constructor
 * only stores the four providers. get() resolves each once and forwards the results, in the same
 * order, to newInstance, which calls the repository constructor.
 */
package com.naver.series.data.device;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.environment.ApplicationInfo;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.device.DeviceListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope marker is empty, so the binding is unscoped, and nothing here caches the result
 * between calls.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeviceManagementRepositoryImpl_Factory implements Factory<DeviceManagementRepositoryImpl> {
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<DeviceListMapper> deviceListMapperProvider;

  private final Provider<ApplicationInfo> applicationInfoProvider;

  public DeviceManagementRepositoryImpl_Factory(
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<DeviceListMapper> deviceListMapperProvider,
      Provider<ApplicationInfo> applicationInfoProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.deviceListMapperProvider = deviceListMapperProvider;
    this.applicationInfoProvider = applicationInfoProvider;
  }

  @Override
  public DeviceManagementRepositoryImpl get() {
    // The four types differ, so a reordered argument list fails to compile rather than silently
    // mixing dependencies.
    return newInstance(deviceIdProvider.get(), seriesApiServiceProvider.get(), deviceListMapperProvider.get(), applicationInfoProvider.get());
  }

  /**
   * Static entry for code that already holds all four dependencies; it skips the providers
   * entirely.
   */
  public static DeviceManagementRepositoryImpl newInstance(DeviceIdProvider deviceIdProvider,
      SeriesApiService seriesApiService, DeviceListMapper deviceListMapper,
      ApplicationInfo applicationInfo) {
    return new DeviceManagementRepositoryImpl(deviceIdProvider, seriesApiService, deviceListMapper, applicationInfo);
  }
}
