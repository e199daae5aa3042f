/*
 * Builds a DownloadRepositoryImpl from a DownloadDao. create and the constructor only store the
 * DAO provider. get() pulls the DAO from it on each call and passes it to newInstance, which calls
 * the repository constructor.
 */
package com.naver.series.download.repository;

import com.naver.series.download.dao.DownloadDao;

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
    "rawtypes"
})
public final class DownloadRepositoryImpl_Factory implements Factory<DownloadRepositoryImpl> {
  private final Provider<DownloadDao> downloadDaoProvider;

  public DownloadRepositoryImpl_Factory(Provider<DownloadDao> downloadDaoProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
  }

  @Override
  public DownloadRepositoryImpl get() {
    return newInstance(downloadDaoProvider.get());
  }

  public static DownloadRepositoryImpl_Factory create(Provider<DownloadDao> downloadDaoProvider) {
    return new DownloadRepositoryImpl_Factory(downloadDaoProvider);
  }

  // Builds the repository without a provider, for callers that already hold a DAO.
  public static DownloadRepositoryImpl newInstance(DownloadDao downloadDao) {
    return new DownloadRepositoryImpl(downloadDao);
  }
}
