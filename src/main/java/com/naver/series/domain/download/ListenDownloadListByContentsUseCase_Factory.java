/*
 * Supplies ListenDownloadListByContentsUseCase from a SingleStateRepository provider and a
 * DownloadRepository provider. Every get() call returns a new use case built from the providers'
 * current values.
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
 * Dagger therefore supplies the qualified binding for it.
 */
@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ListenDownloadListByContentsUseCase_Factory implements Factory<ListenDownloadListByContentsUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public ListenDownloadListByContentsUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public ListenDownloadListByContentsUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), downloadRepositoryProvider.get());
  }

  /**
   * This static path builds the use case from resolved dependencies. The argument order must match
   * the use case constructor.
   */
  public static ListenDownloadListByContentsUseCase newInstance(
      SingleStateRepository singleStateRepository,
      DownloadRepository downloadRepository) {
    return new ListenDownloadListByContentsUseCase(singleStateRepository, downloadRepository);
  }
}
