/*
 * Creates ViewerExtractRepositoryImpl from three dependencies: the API service, a device id source
 * and a ViewPositionMapper. The constructor or create captures the providers, and they are
 * resolved only in get. get passes them to newInstance in that order. No scope is recorded and
 * nothing is cached here, so each get returns a new repository.
 */
package com.naver.series.data.viewer.repository;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.viewer.common.ViewPositionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewerExtractRepositoryImpl_Factory implements Factory<ViewerExtractRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  // Holds a Provider whose value is a DeviceIdProvider. The field name omits the extra Provider
  // suffix, so deviceIdProvider.get() yields the DeviceIdProvider itself.
  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<ViewPositionMapper> positionMapperProvider;

  public ViewerExtractRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ViewPositionMapper> positionMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.positionMapperProvider = positionMapperProvider;
  }

  // The service, the device id source and the mapper are resolved from left to right. A throwing
  // provider stops construction.
  @Override public ViewerExtractRepositoryImpl get() {
    return newInstance(serviceProvider.get(), deviceIdProvider.get(), positionMapperProvider.get());
  }

  public static ViewerExtractRepositoryImpl_Factory create(
      Provider<SeriesApiService> serviceProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<ViewPositionMapper> positionMapperProvider) {
    return new ViewerExtractRepositoryImpl_Factory(serviceProvider, deviceIdProvider, positionMapperProvider);
  }

  public static ViewerExtractRepositoryImpl newInstance(SeriesApiService service,
      DeviceIdProvider deviceIdProvider, ViewPositionMapper positionMapper) {
    return new ViewerExtractRepositoryImpl(service, deviceIdProvider, positionMapper);
  }
}
