/*
 * Supplies ListenReadHistoryUseCase objects to Dagger by taking a SingleStateRepository and a
 * DownloadRepository from two providers and passing them, in that order, to the use case
 * constructor. The factory keeps only the providers. get() asks both providers again on every
 * call, so whether repositories are shared depends on how those providers are scoped.
 */
package com.naver.series.domain.contents.home;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that an injected dependency carries the LoginRepository
 * qualifier, so Dagger must bind that dependency under that qualifier.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenReadHistoryUseCase_Factory implements Factory<ListenReadHistoryUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<DownloadRepository> downloadRepositoryProvider;

  public ListenReadHistoryUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  public static ListenReadHistoryUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    return new ListenReadHistoryUseCase_Factory(singleStateRepositoryProvider, downloadRepositoryProvider);
  }

  @Override
  public ListenReadHistoryUseCase get() {
    // Resolves the single-state repository first and the download repository second, then builds a
    // new use case; nothing is cached between calls.
    return newInstance(singleStateRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  /**
   * Static path that bypasses the providers; callers must pass the repositories in the same order
   * the use case constructor expects.
   */
  public static ListenReadHistoryUseCase newInstance(
      SingleStateRepository singleStateRepository, DownloadRepository downloadRepository) {
    return new ListenReadHistoryUseCase(singleStateRepository, downloadRepository);
  }
}
