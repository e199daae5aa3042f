/*
 * Supplies DeleteLocalDownloadUseCase from a SingleStateRepository provider and a
 * DownloadRepository provider, and builds a new instance on every get() call.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The LoginRepository qualifier is recorded here because one of the two dependencies is bound
 * under it. Dagger must supply that qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class DeleteLocalDownloadUseCase_Factory implements Factory<DeleteLocalDownloadUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public DeleteLocalDownloadUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public DeleteLocalDownloadUseCase get() {
    // The providers are queried in argument order on each call. If either one throws, no use case
    // is built.
    return newInstance(singleStateRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  public static DeleteLocalDownloadUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadRepository downloadRepository) {
    return new DeleteLocalDownloadUseCase(singleStateRepository, downloadRepository);
  }
}
