/*
 * Supplies CancelDownloadUseCase to Dagger from five providers, four repositories and a Logger.
 * get() takes a value from each provider and passes them to newInstance, which calls the use case
 * constructor in the same order. No instance is cached, so each request gets a new use case
 * object.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.Logger;
import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadRequestRepository;
import com.naver.series.domain.repository.download.DownloadSessionRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier metadata records that one of these dependencies is bound under
 * that qualifier. Dagger must use the qualified binding for it.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class CancelDownloadUseCase_Factory implements Factory<CancelDownloadUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The providers are stored without null checks. A null provider only fails, with a
   * NullPointerException, once get() is called.
   */
  public CancelDownloadUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CancelDownloadUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order. If one throws, no use case is returned.
    return newInstance(singleStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), downloadStateRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * This static path builds the use case from dependencies that are already resolved. The argument
   * order must match the constructor.
   */
  public static CancelDownloadUseCase newInstance(
      SingleStateRepository singleStateRepository, DownloadRequestRepository downloadRequestRepository,
      DownloadStateRepository downloadStateRepository,
      DownloadSessionRepository downloadSessionRepository, Logger logger) {
    return new CancelDownloadUseCase(singleStateRepository, downloadRequestRepository, downloadStateRepository, downloadSessionRepository, logger);
  }
}
