/*
 * Creates DownloadSessionRepositoryImpl objects for Dagger from a DownloadSessionDao and two
 * mappers, one for sessions and one for session entities. Each comes from a stored provider that
 * is resolved only when get() runs. newInstance then passes all three to the constructor.
 */
package com.naver.series.data.download.repository;

import com.naver.series.core.database.download.DownloadSessionDao;
import com.naver.series.data.mapper.download.DownloadSessionEntityMapper;
import com.naver.series.data.mapper.download.DownloadSessionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope marker is empty, so the binding is unscoped and each get() returns a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DownloadSessionRepositoryImpl_Factory implements Factory<DownloadSessionRepositoryImpl> {
  private final Provider<DownloadSessionDao> downloadSessionDaoProvider;

  private final Provider<DownloadSessionMapper> downloadSessionMapperProvider;

  private final Provider<DownloadSessionEntityMapper> downloadSessionEntityMapperProvider;

  public DownloadSessionRepositoryImpl_Factory(
      Provider<DownloadSessionDao> downloadSessionDaoProvider,
      Provider<DownloadSessionMapper> downloadSessionMapperProvider,
      Provider<DownloadSessionEntityMapper> downloadSessionEntityMapperProvider) {
    this.downloadSessionDaoProvider = downloadSessionDaoProvider;
    this.downloadSessionMapperProvider = downloadSessionMapperProvider;
    this.downloadSessionEntityMapperProvider = downloadSessionEntityMapperProvider;
  }

  @Override
  public DownloadSessionRepositoryImpl get() {
    // There are three provider lookups per call, in constructor order. The two mapper types
    // differ, so swapping them would not compile.
    return newInstance(downloadSessionDaoProvider.get(), downloadSessionMapperProvider.get(), downloadSessionEntityMapperProvider.get());
  }

  /**
   * Usable directly when the DAO and both mappers are already at hand.
   */
  public static DownloadSessionRepositoryImpl newInstance(DownloadSessionDao downloadSessionDao,
      DownloadSessionMapper downloadSessionMapper,
      DownloadSessionEntityMapper downloadSessionEntityMapper) {
    return new DownloadSessionRepositoryImpl(downloadSessionDao, downloadSessionMapper, downloadSessionEntityMapper);
  }
}
