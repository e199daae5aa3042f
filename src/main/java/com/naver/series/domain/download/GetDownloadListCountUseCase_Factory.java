/*
 * Supplies GetDownloadListCountUseCase from a SingleStateRepository provider and a
 * DownloadRepository provider. Each get() call returns a newly constructed use case.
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
 * The qualifier metadata records that a dependency is bound under the LoginRepository qualifier.
 * Dagger therefore wires the qualified binding, not a plain one of the same type.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetDownloadListCountUseCase_Factory implements Factory<GetDownloadListCountUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public GetDownloadListCountUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public GetDownloadListCountUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  /**
   * This static path builds the use case from resolved dependencies, in the order the constructor
   * expects.
   */
  public static GetDownloadListCountUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadRepository downloadRepository) {
    return new GetDownloadListCountUseCase(singleStateRepository, downloadRepository);
  }
}
