/*
 * Supplies BundleDownloadRepositoryImpl objects for Dagger by combining the legacy Series API
 * service, the download state DAO and two mappers, one for downloads and one for contents bundle
 * volumes. The constructor stores only providers, so building the factory creates no dependency.
 * get() resolves all four and passes them to newInstance, which can also be called directly with
 * ready instances.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.contentshome.ContentsBundleVolumesMapper;
import com.naver.series.data.mapper.download.DownloadMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton marker is metadata only; this class builds a new repository on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundleDownloadRepositoryImpl_Factory implements Factory<BundleDownloadRepositoryImpl> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  private final Provider<DownloadStateDao> downloadStateDaoProvider;

  private final Provider<DownloadMapper> downloadMapperProvider;

  private final Provider<ContentsBundleVolumesMapper> contentsBundleVolumesMapperProvider;

  public BundleDownloadRepositoryImpl_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DownloadStateDao> downloadStateDaoProvider,
      Provider<DownloadMapper> downloadMapperProvider,
      Provider<ContentsBundleVolumesMapper> contentsBundleVolumesMapperProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.downloadMapperProvider = downloadMapperProvider;
    this.contentsBundleVolumesMapperProvider = contentsBundleVolumesMapperProvider;
  }

  @Override
  public BundleDownloadRepositoryImpl get() {
    // Each provider is asked once per call. No null check happens, so whatever a provider returns
    // reaches the constructor unchanged.
    return newInstance(legacySeriesApiServiceProvider.get(), downloadStateDaoProvider.get(), downloadMapperProvider.get(), contentsBundleVolumesMapperProvider.get());
  }

  /**
   * Arguments go to the constructor in the same order they arrive: API service, state DAO,
   * download mapper, bundle volumes mapper.
   */
  public static BundleDownloadRepositoryImpl newInstance(LegacySeriesApiService legacySeriesApiService,
      DownloadStateDao downloadStateDao, DownloadMapper downloadMapper,
      ContentsBundleVolumesMapper contentsBundleVolumesMapper) {
    return new BundleDownloadRepositoryImpl(legacySeriesApiService, downloadStateDao, downloadMapper, contentsBundleVolumesMapper);
  }
}
