/*
 * Creates ComicViewerEventViewModel for Dagger from a single SetComicViewerTypeUseCase provider.
 * get() resolves the provider on every call and passes the value to newInstance, which calls the
 * view model constructor.
 */
package com.naver.series.feature.viewer.comic.ui.setting;

import com.naver.series.domain.viewer.usecase.SetComicViewerTypeUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ComicViewerEventViewModel_Factory implements Factory<ComicViewerEventViewModel> {
  private Provider<SetComicViewerTypeUseCase> setTypeUseCaseProvider;

  // Private, so the factory can be obtained only through create.
  private ComicViewerEventViewModel_Factory(
      Provider<SetComicViewerTypeUseCase> setTypeUseCaseProvider) {
    this.setTypeUseCaseProvider = setTypeUseCaseProvider;
  }

  public static ComicViewerEventViewModel_Factory create(
      Provider<SetComicViewerTypeUseCase> setTypeUseCaseProvider) {
    return new ComicViewerEventViewModel_Factory(setTypeUseCaseProvider);
  }

  // Lets a caller that already holds the use case skip the provider.
  public static ComicViewerEventViewModel newInstance(SetComicViewerTypeUseCase setTypeUseCase) {
    return new ComicViewerEventViewModel(setTypeUseCase);
  }

  @Override
  public ComicViewerEventViewModel get() {
    // Each call resolves the provider afresh and yields a new view model.
    return newInstance(setTypeUseCaseProvider.get());
  }
}
