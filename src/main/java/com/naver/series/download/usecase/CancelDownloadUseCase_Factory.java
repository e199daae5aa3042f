/*
 * Builds a CancelDownloadUseCase from three DAOs: download, request and session. The constructor
 * and create only keep the providers. Each get() asks every provider for a value in that order and
 * passes the values to newInstance, which calls the use case constructor in the same order.
 */
package com.naver.series.download.usecase;

import com.naver.series.download.dao.DownloadDao;
import com.naver.series.download.dao.DownloadRequestDao;
import com.naver.series.download.dao.DownloadSessionDao;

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
public final class CancelDownloadUseCase_Factory implements Factory<CancelDownloadUseCase> {
  private final Provider<DownloadDao> downloadDaoProvider;

  private final Provider<DownloadRequestDao> downloadRequestDaoProvider;

  private final Provider<DownloadSessionDao> downloadSessionDaoProvider;

  public CancelDownloadUseCase_Factory(Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider) {
    this.downloadDaoProvider = downloadDaoProvider;
    this.downloadRequestDaoProvider = downloadRequestDaoProvider;
    this.downloadSessionDaoProvider = downloadSessionDaoProvider;
  }

  @Override
  public CancelDownloadUseCase get() {
    // The argument order must match the CancelDownloadUseCase constructor. Adding a dependency
    // means changing the fields, the constructor, create, newInstance and this call together.
    return newInstance(downloadDaoProvider.get(), downloadRequestDaoProvider.get(), downloadSessionDaoProvider.get());
  }

  public static CancelDownloadUseCase_Factory create(
      Provider<DownloadDao> downloadDaoProvider,
      Provider<DownloadRequestDao> downloadRequestDaoProvider,
      Provider<DownloadSessionDao> downloadSessionDaoProvider) {
    return new CancelDownloadUseCase_Factory(downloadDaoProvider, downloadRequestDaoProvider, downloadSessionDaoProvider);
  }

  public static CancelDownloadUseCase newInstance(DownloadDao downloadDao,
      DownloadRequestDao downloadRequestDao, DownloadSessionDao downloadSessionDao) {
    return new CancelDownloadUseCase(downloadDao, downloadRequestDao, downloadSessionDao);
  }
}
