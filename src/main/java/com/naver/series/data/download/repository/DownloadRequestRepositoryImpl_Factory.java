/*
 * Produces DownloadRequestRepositoryImpl objects for Dagger from two DAOs, one for download
 * requests and one for download state, plus a request mapper and an entity mapper. The four
 * providers are stored as given. get() resolves each once and passes the results, in constructor
 * order, through newInstance.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.download.DownloadRequestDao;
import com.naver.series.core.database.download.DownloadStateDao;
import com.naver.series.data.mapper.download.DownloadEntityMapper;
import com.naver.series.data.mapper.download.DownloadRequestMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton marker only; each get() builds a fresh repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DownloadRequestRepositoryImpl_Factory implements Factory<DownloadRequestRepositoryImpl> {
  private final Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private final Provider<DownloadStateDao> downloadStateDaoProvider;

  private final Provider<DownloadRequestMapper> downloadRequestMapperProvider;

  private final Provider<DownloadEntityMapper> downloadEntityMapperProvider;

  public DownloadRequestRepositoryImpl_Factory(
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadStateDao> downloadStateDaoProvider,
      Provider<DownloadRequestMapper> downloadRequestMapperProvider,
      Provider<DownloadEntityMapper> downloadEntityMapperProvider) {
    this.downloadRequestDaoProvider = downloadRequestDaoProvider;
    this.downloadStateDaoProvider = downloadStateDaoProvider;
    this.downloadRequestMapperProvider = downloadRequestMapperProvider;
    this.downloadEntityMapperProvider = downloadEntityMapperProvider;
  }

  @Override
  public DownloadRequestRepositoryImpl get() {
    // Provider calls run left to right, so the request DAO is resolved before the state DAO and
    // the mappers. If any provider throws, later ones are not called.
    return newInstance(downloadRequestDaoProvider.get(), downloadStateDaoProvider.get(), downloadRequestMapperProvider.get(), downloadEntityMapperProvider.get());
  }

  /**
   * Static constructor path for callers that already hold all four dependencies.
   */
  public static DownloadRequestRepositoryImpl newInstance(
      DownloadRequestDao downloadRequestDao, DownloadStateDao downloadStateDao,
      DownloadRequestMapper downloadRequestMapper, DownloadEntityMapper downloadEntityMapper) {
    return new DownloadRequestRepositoryImpl(downloadRequestDao, downloadStateDao, downloadRequestMapper, downloadEntityMapper);
  }
}
