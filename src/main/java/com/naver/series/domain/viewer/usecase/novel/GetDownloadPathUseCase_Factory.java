/*
 * Creates GetDownloadPathUseCase objects around the novel viewer download repository. Factories
 * come from create() or the public constructor, and both only store the provider. get() resolves
 * it on each call and hands the repository to newInstance, which runs the use case constructor.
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
public final class GetDownloadPathUseCase_Factory implements Factory<GetDownloadPathUseCase> {
  private Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider;

  public GetDownloadPathUseCase_Factory(
      Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider) {
    this.novelViewerDownloadRepositoryProvider = novelViewerDownloadRepositoryProvider;
  }

  public static GetDownloadPathUseCase_Factory create(
      Provider<NovelViewerDownloadRepository> novelViewerDownloadRepositoryProvider) {
    return new GetDownloadPathUseCase_Factory(novelViewerDownloadRepositoryProvider);
  }

  /**
   * Callable without any factory, taking an already resolved repository.
   */
  public static GetDownloadPathUseCase newInstance(
      NovelViewerDownloadRepository novelViewerDownloadRepository) {
    return new GetDownloadPathUseCase(novelViewerDownloadRepository);
  }

  /**
   * Resolves the provider anew on each call and returns a distinct use case every time.
   */
  @Override
  public GetDownloadPathUseCase get() {
    return newInstance(novelViewerDownloadRepositoryProvider.get());
  }
}
