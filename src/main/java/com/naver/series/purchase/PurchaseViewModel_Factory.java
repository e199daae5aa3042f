/*
 * Creates PurchaseViewModel instances for Dagger from providers of an API service, an analytics
 * manager, a device ID provider, a download volume DAO and a login manager. The constructor only
 * stores the five providers. Each call to get resolves all of them and hands the values, in that
 * order, to newInstance, which invokes the view model constructor. The static create builds a
 * factory over given providers, and newInstance can be called directly when the dependencies are
 * already resolved.
 */
package com.naver.series.purchase;

import com.naver.series.analytics.AnalyticsEventManager;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.download.dao.DownloadVolumeDao;
import com.naver.series.login.SeriesLoginManager;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  // Providers are kept unresolved, so no dependency is looked up until get is called.
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  private final Provider<AnalyticsEventManager> analyticsManagerProvider;

  private final Provider<DeviceIDProvider> deviceIdProvider;

  private final Provider<DownloadVolumeDao> downloadVolumeDaoProvider;

  private final Provider<SeriesLoginManager> loginManagerProvider;

  public PurchaseViewModel_Factory(Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<AnalyticsEventManager> analyticsManagerProvider,
      Provider<DeviceIDProvider> deviceIdProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<SeriesLoginManager> loginManagerProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.downloadVolumeDaoProvider = downloadVolumeDaoProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public PurchaseViewModel get() {
    // Every call asks each provider again and returns a new view model; whether the five
    // dependencies are shared between view models depends on how each provider is scoped.
    return newInstance(apiServiceProvider.get(), analyticsManagerProvider.get(), deviceIdProvider.get(), downloadVolumeDaoProvider.get(), loginManagerProvider.get());
  }

  public static PurchaseViewModel_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<AnalyticsEventManager> analyticsManagerProvider,
      Provider<DeviceIDProvider> deviceIdProvider,
      Provider<DownloadVolumeDao> downloadVolumeDaoProvider,
      Provider<SeriesLoginManager> loginManagerProvider) {
    return new PurchaseViewModel_Factory(apiServiceProvider, analyticsManagerProvider, deviceIdProvider, downloadVolumeDaoProvider, loginManagerProvider);
  }

  // Performs no null checks, so any null argument is passed straight to the constructor.
  public static PurchaseViewModel newInstance(LegacySeriesApiService apiService,
      AnalyticsEventManager analyticsManager, DeviceIDProvider deviceIdProvider,
      DownloadVolumeDao downloadVolumeDao, SeriesLoginManager loginManager) {
    return new PurchaseViewModel(apiService, analyticsManager, deviceIdProvider, downloadVolumeDao, loginManager);
  }
}
