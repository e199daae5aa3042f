/*
 * Lets Dagger build ViewerStarterRepository objects from four dependencies: the remote API
 * service, the download volume DAO, the end-contents DAO and the device ID provider. Each comes
 * from its own stored provider. The constructor, create, get and newInstance all take them in that
 * same order, which must match the order of ViewerStarterRepository's constructor. No repository
 * is cached, so get builds a new one on each call.
 */
package com.naver.series.viewer.starter;

import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.repository.database.end.EndContentsDao;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerStarterRepository_Factory implements Factory<ViewerStarterRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  /**
   * Holds the DownloadVolumeDao, which is a separate type from the DownloadDao that the starter
   * view model receives.
   */
  private final Provider<DownloadVolumeDao> daoProvider;

  private final Provider<EndContentsDao> endContentsDaoProvider;

  private final Provider<DeviceIDProvider> deviceIdProviderProvider;

  public ViewerStarterRepository_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<DownloadVolumeDao> daoProvider, Provider<EndContentsDao> endContentsDaoProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider) {
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
    this.endContentsDaoProvider = endContentsDaoProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
  }

  @Override
  public ViewerStarterRepository get() {
    // Each provider is queried once per call, so an unscoped provider gives fresh dependencies to
    // every repository.
    return newInstance(serviceProvider.get(), daoProvider.get(), endContentsDaoProvider.get(), deviceIdProviderProvider.get());
  }

  public static ViewerStarterRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider, Provider<DownloadVolumeDao> daoProvider,
      Provider<EndContentsDao> endContentsDaoProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider) {
    return new ViewerStarterRepository_Factory(serviceProvider, daoProvider, endContentsDaoProvider, deviceIdProviderProvider);
  }

  /**
   * Direct path for callers that already hold all four dependencies.
   */
  public static ViewerStarterRepository newInstance(LegacySeriesApiService service,
      DownloadVolumeDao dao, EndContentsDao endContentsDao, DeviceIDProvider deviceIDProvider) {
    return new ViewerStarterRepository(service, dao, endContentsDao, deviceIDProvider);
  }
}
