/*
 * Supplies CheckNovelDownloadStateUseCase backed by the novel viewer download repository. create()
 * wraps a provider in a new factory and the constructor stores it. get() later resolves the
 * provider and passes the repository to newInstance, so nothing is resolved until get() runs.
 */
package com.naver.series.domain.viewer.usecase.novel;

import com.naver.series.domain.repository.download.NovelViewerDownloadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckNovelDownloadStateUseCase_Factory implements Factory<CheckNovelDownloadStateUseCase> {
  private Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider;

  public CheckNovelDownloadStateUseCase_Factory(
      Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider) {
    this.novelViewerDownloadRepositoryProvider = novelViewerDownloadRepositoryProvider;
  }

  /**
   * Equivalent to the public constructor: it only stores the provider and performs no lookup.
   */
  public static CheckNovelDownloadStateUseCase_Factory create(
      Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider) {
    return new CheckNovelDownloadStateUseCase_Factory(novelViewerDownloadRepositoryProvider);
  }

  public static CheckNovelDownloadStateUseCase newInstance(
      NovelViewerDownloadRepository novelViewerDownloadRepository) {
    return new CheckNovelDownloadStateUseCase(novelViewerDownloadRepository);
  }

  /**
   * Each call returns a new use case, since the factory keeps no instance.
   */
  @Override
  public CheckNovelDownloadStateUseCase get() {
    return newInstance(novelViewerDownloadRepositoryProvider.get());
  }
}
