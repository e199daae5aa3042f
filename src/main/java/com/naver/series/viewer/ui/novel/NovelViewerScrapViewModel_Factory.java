/*
 * Builds NovelViewerScrapViewModel instances from three use cases that read, insert and delete
 * viewer scraps. The factory keeps only providers; get resolves all three at call time and passes
 * them to newInstance, which calls the view model constructor.
 */
package com.naver.series.viewer.ui.novel;

import com.naver.series.domain.scrap.GetViewerScrapUseCase;
import com.naver.series.viewer.usecase.ViewerScrapDeleteUseCase;
import com.naver.series.viewer.usecase.ViewerScrapInsertUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerScrapViewModel_Factory implements Factory<NovelViewerScrapViewModel> {
  private final Provider<GetViewerScrapUseCase> getViewerScrapUseCaseProvider;

  private final Provider<ViewerScrapInsertUseCase> viewerScrapInsertUseCaseProvider;

  private final Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider;

  public NovelViewerScrapViewModel_Factory(
      Provider<GetViewerScrapUseCase> getViewerScrapUseCaseProvider,
      Provider<ViewerScrapInsertUseCase> viewerScrapInsertUseCaseProvider,
      Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider) {
    this.getViewerScrapUseCaseProvider = getViewerScrapUseCaseProvider;
    this.viewerScrapInsertUseCaseProvider = viewerScrapInsertUseCaseProvider;
    this.viewerScrapDeleteUseCaseProvider = viewerScrapDeleteUseCaseProvider;
  }

  @Override
  public NovelViewerScrapViewModel get() {
    // Every call resolves the providers again and returns a new view model, so a caller that needs
    // one shared instance must keep the result itself.
    return newInstance(getViewerScrapUseCaseProvider.get(), viewerScrapInsertUseCaseProvider.get(), viewerScrapDeleteUseCaseProvider.get());
  }

  public static NovelViewerScrapViewModel_Factory create(
      Provider<GetViewerScrapUseCase> getViewerScrapUseCaseProvider,
      Provider<ViewerScrapInsertUseCase> viewerScrapInsertUseCaseProvider,
      Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider) {
    return new NovelViewerScrapViewModel_Factory(getViewerScrapUseCaseProvider, viewerScrapInsertUseCaseProvider, viewerScrapDeleteUseCaseProvider);
  }

  /**
   * Arguments reach the constructor in this fixed order; the method can be called directly with
   * hand-made use cases to build a view model without any providers.
   */
  public static NovelViewerScrapViewModel newInstance(GetViewerScrapUseCase getViewerScrapUseCase,
      ViewerScrapInsertUseCase viewerScrapInsertUseCase,
      ViewerScrapDeleteUseCase viewerScrapDeleteUseCase) {
    return new NovelViewerScrapViewModel(getViewerScrapUseCase, viewerScrapInsertUseCase, viewerScrapDeleteUseCase);
  }
}
