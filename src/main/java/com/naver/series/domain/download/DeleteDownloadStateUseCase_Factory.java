/*
 * Supplies DeleteDownloadStateUseCase from three providers, two repositories and a Logger. Each
 * get() call asks every provider for a value and passes them to newInstance, which builds a new
 * use case.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.Logger;
import com.naver.series.domain.repository.download.DownloadSessionRepository;
import com.naver.series.domain.repository.download.DownloadStateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty qualifier metadata means all three dependencies are bound by type alone, with no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteDownloadStateUseCase_Factory implements Factory<DeleteDownloadStateUseCase> {
  private final Provider<DownloadStateRepository> downloadStateRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  private final Provider<Logger> loggerProvider;

  public DeleteDownloadStateUseCase_Factory(
      Provider<DownloadStateRepository> downloadStateRepositoryProvider,
      Provider<DownloadSessionRepository> downloadSessionRepositoryProvider,
      Provider<Logger> loggerProvider) {
    this.downloadStateRepositoryProvider = downloadStateRepositoryProvider;
    this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public DeleteDownloadStateUseCase get() {
    // A new use case is built on every call. The providers are queried left to right, and an
    // exception from any of them stops construction.
    return newInstance(downloadStateRepositoryProvider.get(), downloadSessionRepositoryProvider.get(), loggerProvider.get());
  }

  public static DeleteDownloadStateUseCase newInstance(
      DownloadStateRepository downloadStateRepository,
      DownloadSessionRepository downloadSessionRepository, Logger logger) {
    return new DeleteDownloadStateUseCase(downloadStateRepository, downloadSessionRepository, logger);
  }
}
