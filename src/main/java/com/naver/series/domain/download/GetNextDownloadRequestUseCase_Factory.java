/*
 * Supplies GetNextDownloadRequestUseCase from a SingleStateRepository provider and a
 * DownloadRequestRepository provider. Each get() call builds a new use case from their current
 * values.
 */
package com.naver.series.domain.download;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.download.DownloadRequestRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that a dependency of this use case is bound under the
 * LoginRepository qualifier. Dagger must wire that qualified binding into the matching provider.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetNextDownloadRequestUseCase_Factory implements Factory<GetNextDownloadRequestUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRequestRepository> downloadRequestRepositoryProvider;

  public GetNextDownloadRequestUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRequestRepository> downloadRequestRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRequestRepositoryProvider = downloadRequestRepositoryProvider;
  }

  @Override
  public GetNextDownloadRequestUseCase get() {
    // The providers are called left to right. If either throws, no use case is returned.
    return newInstance(singleStateRepositoryProvider.get(), downloadRequestRepositoryProvider.get());
  }

  public static GetNextDownloadRequestUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadRequestRepository downloadRequestRepository) {
    return new GetNextDownloadRequestUseCase(singleStateRepository, downloadRequestRepository);
  }
}
