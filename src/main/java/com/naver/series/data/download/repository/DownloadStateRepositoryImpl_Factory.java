/*
 * Supplies DownloadStateRepositoryImpl objects for Dagger by combining the download state DAO with
 * four mappers: download states, in-progress download entities, failed download entities, and
 * counts grouped by download status. The five providers are only stored when the factory is built.
 * get() resolves each once and hands the results to newInstance, which calls the repository
 * constructor in the same argument order.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.data.mapper.download.DownloadStateMapper;
import com.naver.series.data.mapper.download.DownloadStatusGroupCountingMapper;
import com.naver.series.data.mapper.download.FailureDownloadEntityMapper;
import com.naver.series.data.mapper.download.InProgressDownloadEntityMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is singleton-marked, but the factory holds no built instance, so every get() makes a
 * new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadStateRepositoryImpl_Factory implements Factory<DownloadStateRepositoryImpl> {
  private final Provider<DownloadStateDao> downloadStateDaoProvider;

  private final Provider<DownloadStateMapper> downloadStateMapperProvider;

  private final Provider<InProgressDownloadEntityMapper> inProgressDownloadEntityMapperProvider;

  private final Provider<FailureDownloadEntityMapper> failureDownloadEntityMapperProvider;

  private final Provider<DownloadStatusGroupCountingMapper> downloadStatusGroupCountingMapperProvider;

  public DownloadStateRepositoryImpl_Factory(Provider<DownloadStateDao> downloadStateDaoProvider,
      Provider<DownloadStateMapper> downloadStateMapperProvider,
      Provider<InProgressDownloadEntityMapper> inProgressDownloadEntityMapperProvider,
      Provider<FailureDownloadEntityMapper> failureDownloadEntityMapperProvider,
      Provider<DownloadStatusGroupCountingMapper> downloadStatusGroupCountingMapperProvider) {
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.downloadStateMapperProvider = downloadStateMapperProvider;
    this.inProgressDownloadEntityMapperProvider = inProgressDownloadEntityMapperProvider;
    this.failureDownloadEntityMapperProvider = failureDownloadEntityMapperProvider;
    this.downloadStatusGroupCountingMapperProvider = downloadStatusGroupCountingMapperProvider;
  }

  @Override
  public DownloadStateRepositoryImpl get() {
    // Five lookups happen per call, left to right. A failure in any provider aborts the call
    // before the constructor runs, and the providers after it are not asked.
    return newInstance(downloadStateDaoProvider.get(), downloadStateMapperProvider.get(), inProgressDownloadEntityMapperProvider.get(), failureDownloadEntityMapperProvider.get(), downloadStatusGroupCountingMapperProvider.get());
  }

  /**
   * Static path for code that already has the DAO and all four mappers, bypassing the providers.
   */
  public static DownloadStateRepositoryImpl newInstance(DownloadStateDao downloadStateDao,
      DownloadStateMapper downloadStateMapper,
      InProgressDownloadEntityMapper inProgressDownloadEntityMapper,
      FailureDownloadEntityMapper failureDownloadEntityMapper,
      DownloadStatusGroupCountingMapper downloadStatusGroupCountingMapper) {
    return new DownloadStateRepositoryImpl(downloadStateDao, downloadStateMapper, inProgressDownloadEntityMapper, failureDownloadEntityMapper, downloadStatusGroupCountingMapper);
  }
}
