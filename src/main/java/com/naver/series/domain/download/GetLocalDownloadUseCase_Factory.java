/*
 * Supplies GetLocalDownloadUseCase from a SingleStateRepository provider and a DownloadRepository
 * provider, and returns a new use case on every get() call.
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
 * The LoginRepository qualifier is listed because one of the two dependencies is bound under it.
 * Dagger must supply that qualified binding.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetLocalDownloadUseCase_Factory implements Factory<GetLocalDownloadUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public GetLocalDownloadUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public GetLocalDownloadUseCase get() {
    // Both providers are asked on every call, in argument order. A failure in either one stops
    // construction.
    return newInstance(singleStateRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  public static GetLocalDownloadUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadRepository downloadRepository) {
    return new GetLocalDownloadUseCase(singleStateRepository, downloadRepository);
  }
}
