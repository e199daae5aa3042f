package com.naver.series.data.viewer.repository;

import com.naver.series.core.database.download.DownloadVolumeDao;
import com.naver.series.core.database.end.EndContentsDao;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ViewerStarterRepositoryImpl to Dagger from five dependencies. A new repository is built
 * on every get() call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ViewerStarterRepositoryImpl_Factory implements Factory<ViewerStarterRepositoryImpl> {
  private Provider<LegacySeriesApiService> serviceProvider;

  private Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private Provider<EndContentsDao> endContentsDaoProvider;

  private Provider<DeviceIdProvider> deviceIdProviderProvider;

  private Provider<ServiceClock> serviceClockProvider;

  @Override
  public ViewerStarterRepositoryImpl get() {
    // All five providers are read on each call, in constructor order: service, download DAO,
    // end-contents DAO, device id, clock.
    return newInstance(serviceProvider.get(), downloadVolumeDaoProvider.get(), endContentsDaoProvider.get(), deviceIdProviderProvider.get(), serviceClockProvider.get());
  }

  // Static path for callers that already hold all five dependencies.
  public static ViewerStarterRepositoryImpl newInstance(LegacySeriesApiService seriesApiService,
      DownloadVolumeDao downloadVolumeDao, EndContentsDao endContentsDao,
      DeviceIdProvider deviceIdProvider, ServiceClock serviceClock) {
    return new ViewerStarterRepositoryImpl(seriesApiService, downloadVolumeDao, endContentsDao, deviceIdProvider, serviceClock);
  }
}
