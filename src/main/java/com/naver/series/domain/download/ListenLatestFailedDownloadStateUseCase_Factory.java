/*
 * Supplies ListenLatestFailedDownloadStateUseCase to Dagger from five providers, four repositories
 * and a Logger, which are resolved only when an instance is requested. get() takes a value from
 * each provider and passes them to newInstance, which calls the use case constructor in the same
 * order. No instance is stored, so every get() call returns a new use case.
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
 * The LoginRepository qualifier metadata records that one of the five dependencies is bound under
 * that qualifier. Dagger must supply the qualified binding for it, not a plain one of the same
 * type.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenLatestFailedDownloadStateUseCase_Factory implements Factory<ListenLatestFailedDownloadStateUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The providers are assigned without null checks. A null provider fails with a
   * NullPointerException only when get() is called.
   */
  public ListenLatestFailedDownloadStateUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider,
      Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
    this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ListenLatestFailedDownloadStateUseCase get() {
    // Java evaluates these arguments left to right, so the providers are called in parameter
    // order. If one throws, the remaining providers are skipped and no use case is built.
    return newInstance(singleStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), downloadStateRepositoryProvider.get(), loggerProvider.get());
  }

  /**
   * This static path builds the use case from dependencies that are already resolved, so no
   * providers are needed. The argument order must match the constructor.
   */
  public static ListenLatestFailedDownloadStateUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadRequestRepository downloadRequestRepository,
      DownloadSessionRepository downloadSessionRepository,
      DownloadStateRepository downloadStateRepository, Logger logger) {
    return new ListenLatestFailedDownloadStateUseCase(singleStateRepository, downloadRequestRepository, downloadSessionRepository, downloadStateRepository, logger);
  }
}
