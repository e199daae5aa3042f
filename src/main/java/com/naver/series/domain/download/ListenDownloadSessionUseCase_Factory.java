/*
 * Supplies ListenDownloadSessionUseCase from a SingleStateRepository provider and a
 * DownloadSessionRepository provider, and builds a new instance on every get() call.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadSessionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier metadata records that one of these two dependencies is bound under
 * that qualifier. Dagger must use that binding for it.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenDownloadSessionUseCase_Factory implements Factory<ListenDownloadSessionUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadSessionRepository> downloadSessionRepositoryProvider;

  public ListenDownloadSessionUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadSessionRepository> downloadSessionRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadSessionRepositoryProvider = downloadSessionRepositoryProvider;
  }

  @Override
  public ListenDownloadSessionUseCase get() {
    // The providers are queried left to right on every call. An exception from either one means no
    // use case is created.
    return newInstance(singleStateRepositoryProvider.get(), downloadSessionRepositoryProvider.get());
  }

  public static ListenDownloadSessionUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadSessionRepository downloadSessionRepository) {
    return new ListenDownloadSessionUseCase(singleStateRepository, downloadSessionRepository);
  }
}
