/*
 * Builds NovelViewerHistoryViewModel objects for dependency injection. It keeps a provider of the
 * read-location use case, and each get() takes a use case from that provider and passes it to
 * newInstance, which calls the constructor.
 */
package com.naver.series.viewer.viewmodel;

import com.naver.series.viewer.usecase.ProvideNovelReadLocationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerHistoryViewModel_Factory implements Factory<NovelViewerHistoryViewModel> {
  private final Provider<ProvideNovelReadLocationUseCase> readLocationUseCaseProvider;

  public NovelViewerHistoryViewModel_Factory(
      Provider<ProvideNovelReadLocationUseCase> readLocationUseCaseProvider) {
    this.readLocationUseCaseProvider = readLocationUseCaseProvider;
  }

  @Override
  public NovelViewerHistoryViewModel get() {
    // The provider is asked again on every call, so whether view models share one use case depends
    // on how the provider is scoped.
    return newInstance(readLocationUseCaseProvider.get());
  }

  public static NovelViewerHistoryViewModel_Factory create(
      Provider<ProvideNovelReadLocationUseCase> readLocationUseCaseProvider) {
    return new NovelViewerHistoryViewModel_Factory(readLocationUseCaseProvider);
  }

  /**
   * Static, so code that already holds a use case can build the view model without a factory
   * instance.
   */
  public static NovelViewerHistoryViewModel newInstance(
      ProvideNovelReadLocationUseCase readLocationUseCase) {
    return new NovelViewerHistoryViewModel(readLocationUseCase);
  }
}
