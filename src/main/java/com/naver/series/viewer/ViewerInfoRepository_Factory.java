/*
 * Builds ViewerInfoRepository instances from seven providers: two API services, the end-contents,
 * viewer-setup and download DAOs, the series preference and a device ID provider. The constructor
 * only stores them, and the providers are not called until get() runs, so building the factory
 * does not build any dependency. The static newInstance takes ready dependencies for callers that
 * bypass the providers; it and get() pass arguments in the same order as the repository
 * constructor.
 */
package com.naver.series.viewer;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.download.dao.DownloadDao;
import com.naver.series.repository.database.end.EndContentsDao;
import com.naver.series.repository.database.viewer.ViewerSetupModelDao;
import com.naver.series.repository.remote.CommentApiService;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ViewerInfoRepository_Factory implements Factory<ViewerInfoRepository> {
  /**
   * Providers are stored rather than their values, so each get() may receive different instances,
   * depending on how each provider is scoped.
   */
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  private final Provider<CommentApiService> commentApiServiceProvider;

  private final Provider<EndContentsDao> endContentsDaoProvider;

  private final Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider;

  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<SeriesPreference> preferenceProvider;

  private final Provider<DeviceIDProvider> deviceIdProvider;

  /**
   * Parameter order here must match create() and the argument order used in get(); swapping two
   * providers of the same type would not be caught by the compiler.
   */
  public ViewerInfoRepository_Factory(Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<CommentApiService> commentApiServiceProvider,
      Provider<EndContentsDao> endContentsDaoProvider,
      Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider,
      Provider<DownloadDao> downloadDaoProvider, Provider<SeriesPreference> preferenceProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.commentApiServiceProvider = commentApiServiceProvider;
    this.endContentsDaoProvider = endContentsDaoProvider;
    this.viewerSetupModelDaoProvider = viewerSetupModelDaoProvider;
    this.downloadDaoProvider = downloadDaoProvider;
    this.preferenceProvider = preferenceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public ViewerInfoRepository get() {
    // Java evaluates the arguments left to right, so the providers are called in order, from the
    // API service to the device ID provider, and a new repository is built on every call.
    return newInstance(apiServiceProvider.get(), commentApiServiceProvider.get(), endContentsDaoProvider.get(), viewerSetupModelDaoProvider.get(), downloadDaoProvider.get(), preferenceProvider.get(), deviceIdProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static ViewerInfoRepository_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<CommentApiService> commentApiServiceProvider,
      Provider<EndContentsDao> endContentsDaoProvider,
      Provider<ViewerSetupModelDao> viewerSetupModelDaoProvider,
      Provider<DownloadDao> downloadDaoProvider, Provider<SeriesPreference> preferenceProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    return new ViewerInfoRepository_Factory(apiServiceProvider, commentApiServiceProvider, endContentsDaoProvider, viewerSetupModelDaoProvider, downloadDaoProvider, preferenceProvider, deviceIdProvider);
  }

  /**
   * Builds the repository directly from already resolved dependencies and does no provider
   * lookups.
   */
  public static ViewerInfoRepository newInstance(LegacySeriesApiService apiService,
      CommentApiService commentApiService, EndContentsDao endContentsDao,
      ViewerSetupModelDao viewerSetupModelDao, DownloadDao downloadDao,
      SeriesPreference preference, DeviceIDProvider deviceIdProvider) {
    return new ViewerInfoRepository(apiService, commentApiService, endContentsDao, viewerSetupModelDao, downloadDao, preference, deviceIdProvider);
  }
}
