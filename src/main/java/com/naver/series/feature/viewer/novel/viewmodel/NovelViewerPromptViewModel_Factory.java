/*
 * Builds NovelViewerPromptViewModel instances for the dependency graph from a single
 * IsViewerStatusBarVisibleUseCase provider. The static create and the constructor both just store
 * the provider. get then reads it and passes the result to newInstance, which calls the view model
 * constructor.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerPromptViewModel_Factory implements Factory<NovelViewerPromptViewModel> {
  /**
   * Stores a provider rather than a use case, so nothing is resolved until get runs.
   */
  private Provider<IsViewerStatusBarVisibleUseCase> isViewerStatusBarVisibleUseCaseProvider;

  public NovelViewerPromptViewModel_Factory(
      Provider<IsViewerStatusBarVisibleUseCase> isViewerStatusBarVisibleUseCaseProvider) {
    this.isViewerStatusBarVisibleUseCaseProvider = isViewerStatusBarVisibleUseCaseProvider;
  }

  public static NovelViewerPromptViewModel_Factory create(
      Provider<IsViewerStatusBarVisibleUseCase> isViewerStatusBarVisibleUseCaseProvider) {
    return new NovelViewerPromptViewModel_Factory(isViewerStatusBarVisibleUseCaseProvider);
  }

  @Override
  public NovelViewerPromptViewModel get() {
    // The provider is read again on every call, so whether two view models share one use case
    // depends on that binding's scope, not on this factory.
    return newInstance(isViewerStatusBarVisibleUseCaseProvider.get());
  }

  /**
   * Static so a caller that already holds the use case can build the view model without any
   * provider.
   */
  public static NovelViewerPromptViewModel newInstance(
      IsViewerStatusBarVisibleUseCase isViewerStatusBarVisibleUseCase) {
    return new NovelViewerPromptViewModel(isViewerStatusBarVisibleUseCase);
  }
}
