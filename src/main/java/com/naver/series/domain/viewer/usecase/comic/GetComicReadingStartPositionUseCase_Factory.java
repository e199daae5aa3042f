/*
 * Assembles GetComicReadingStartPositionUseCase from a SingleStateRepository, the comic read
 * history repository and the viewer read history repository. The qualifier metadata lists the
 * LoginRepository qualifier. get() resolves the three providers and passes the results by position
 * to newInstance, which forwards them unchanged to the use case constructor.
 */
package com.naver.series.domain.viewer.usecase.comic;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.ComicReadHistoryRepository;
import com.naver.series.domain.repository.viewer.ViewerReadHistoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class GetComicReadingStartPositionUseCase_Factory implements Factory<GetComicReadingStartPositionUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<ComicReadHistoryRepository> comicReadHistoryRepositoryProvider;

  private Provider<ViewerReadHistoryRepository> viewerReadHistoryRepositoryProvider;

  public static GetComicReadingStartPositionUseCase newInstance(
      SingleStateRepository singleStateRepository,
      ComicReadHistoryRepository comicReadHistoryRepository,
      ViewerReadHistoryRepository viewerReadHistoryRepository) {
    return new GetComicReadingStartPositionUseCase(singleStateRepository, comicReadHistoryRepository, viewerReadHistoryRepository);
  }

  @Override
  public GetComicReadingStartPositionUseCase get() {
    // Each provider is resolved once per call, in the order single-state, comic history, viewer
    // history, and the resulting objects go straight into a new use case.
    return newInstance(singleStateRepositoryProvider.get(), comicReadHistoryRepositoryProvider.get(), viewerReadHistoryRepositoryProvider.get());
  }
}
