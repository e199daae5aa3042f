/*
 * Dagger factory that builds DeviceManagementRepository from a DeviceIDProvider and the
 * LegacySeriesApiService. Both come from providers stored at construction and read only inside
 * get. Every call constructs a new repository, while the dependencies' lifetimes follow the
 * providers' scopes. create mirrors the constructor for callers wiring the graph. newInstance is
 * the direct constructor call.
 */
package com.naver.series.my.setting.device;

import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceManagementRepository_Factory implements Factory<DeviceManagementRepository> {
  private final Provider<DeviceIDProvider> deviceIdProvider;

  private final Provider<LegacySeriesApiService> serviceProvider;

  public DeviceManagementRepository_Factory(Provider<DeviceIDProvider> deviceIdProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DeviceManagementRepository get() {
    // The device ID provider is read before the service, in constructor order.
    return newInstance(deviceIdProvider.get(), serviceProvider.get());
  }

  public static DeviceManagementRepository_Factory create(
      Provider<DeviceIDProvider> deviceIdProvider,
      Provider<LegacySeriesApiService> serviceProvider) {
    return new DeviceManagementRepository_Factory(deviceIdProvider, serviceProvider);
  }

  // Parameter order, device ID provider then service, must match the DeviceManagementRepository
  // constructor.
  public static DeviceManagementRepository newInstance(DeviceIDProvider deviceIdProvider,
      LegacySeriesApiService service) {
    return new DeviceManagementRepository(deviceIdProvider, service);
  }
}
