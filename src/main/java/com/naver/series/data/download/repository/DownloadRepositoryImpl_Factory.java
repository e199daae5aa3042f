/*
 * Supplies DownloadRepositoryImpl objects for Dagger by combining the download state DAO with
 * three mappers for downloads, download states and read history. The constructor stores the
 * providers untouched. They are resolved only inside get(), which forwards the four results to
 * newInstance and on to the constructor.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.data.mapper.download.DownloadMapper;
import com.naver.series.data.mapper.download.DownloadStateMapper;
import com.naver.series.data.mapper.viewer.common.ReadHistoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The singleton marker is metadata; no instance is kept here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<DownloadStateDao> downloadStateDaoProvider;

  private final Provider<DownloadMapper> downloadMapperProvider;

  private final Provider<DownloadStateMapper> downloadStateMapperProvider;

  private final Provider<ReadHistoryMapper> readHistoryMapperProvider;

  public DownloadRepositoryImpl_Factory(Provider<DownloadStateDao> downloadStateDaoProvider,
      Provider<DownloadMapper> downloadMapperProvider,
      Provider<DownloadStateMapper> downloadStateMapperProvider,
      Provider<ReadHistoryMapper> readHistoryMapperProvider) {
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.downloadMapperProvider = downloadMapperProvider;
    this.downloadStateMapperProvider = downloadStateMapperProvider;
    this.readHistoryMapperProvider = readHistoryMapperProvider;
  }

  @Override
  public DownloadRepositoryImpl get() {
    // Each provider is called once per request, in argument order. A provider that throws stops
    // construction before the repository exists.
    return newInstance(downloadStateDaoProvider.get(), downloadMapperProvider.get(), downloadStateMapperProvider.get(), readHistoryMapperProvider.get());
  }

  /**
   * Static entry for code that already holds the four dependencies; it skips the providers
   * entirely.
   */
  public static DownloadRepositoryImpl newInstance(DownloadStateDao downloadStateDao,
      DownloadMapper downloadMapper, DownloadStateMapper downloadStateMapper,
      ReadHistoryMapper readHistoryMapper) {
    return new DownloadRepositoryImpl(downloadStateDao, downloadMapper, downloadStateMapper, readHistoryMapper);
  }
}
