/*
 * Builds ComicViewerOnboardingViewModel for Dagger from three use case providers. The constructor
 * only stores the providers. Each get() call then pulls one value from every provider and hands
 * them, in order, to newInstance, which calls the view model constructor. The static create and
 * newInstance let callers build the factory or the view model without touching the constructors.
 */
package com.naver.series.feature.viewer.comic.ui.onboarding;

import com.naver.series.domain.setting.IsViewerStatusBarVisibleUseCase;
import com.naver.series.domain.viewer.usecase.HideComicViewerOnBoardingUseCase;
import com.naver.series.domain.viewer.usecase.ListenShowingComicViewerOnboardingUseCase;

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
public final class ComicViewerOnboardingViewModel_Factory implements Factory<ComicViewerOnboardingViewModel> {
  // Queried on every get(), not once at construction.
  private Provider<HideComicViewerOnBoardingUseCase> hideUseCaseProvider;

  private Provider<ListenShowingComicViewerOnboardingUseCase> listenUseCaseProvider;

  private Provider<IsViewerStatusBarVisibleUseCase> statusBarUseCaseProvider;

  public ComicViewerOnboardingViewModel_Factory(
      Provider<HideComicViewerOnBoardingUseCase> hideUseCaseProvider,
      Provider<ListenShowingComicViewerOnboardingUseCase> listenUseCaseProvider,
      Provider<IsViewerStatusBarVisibleUseCase> statusBarUseCaseProvider) {
    this.hideUseCaseProvider = hideUseCaseProvider;
    this.listenUseCaseProvider = listenUseCaseProvider;
    this.statusBarUseCaseProvider = statusBarUseCaseProvider;
  }

  // Static wrapper around the constructor; the providers stay unresolved until get() runs.
  public static ComicViewerOnboardingViewModel_Factory create(
      Provider<HideComicViewerOnBoardingUseCase> hideUseCaseProvider,
      Provider<ListenShowingComicViewerOnboardingUseCase> listenUseCaseProvider,
      Provider<IsViewerStatusBarVisibleUseCase> statusBarUseCaseProvider) {
    return new ComicViewerOnboardingViewModel_Factory(hideUseCaseProvider, listenUseCaseProvider, statusBarUseCaseProvider);
  }

  // Argument order must match the view model constructor: hide, listen, then status bar use case.
  public static ComicViewerOnboardingViewModel newInstance(
      HideComicViewerOnBoardingUseCase hideUseCase,
      ListenShowingComicViewerOnboardingUseCase listenUseCase,
      IsViewerStatusBarVisibleUseCase statusBarUseCase) {
    return new ComicViewerOnboardingViewModel(hideUseCase, listenUseCase, statusBarUseCase);
  }

  @Override
  public ComicViewerOnboardingViewModel get() {
    // Two get() calls ask each provider twice and return two separate view models; whether they
    // share use cases depends on each provider's own scoping.
    return newInstance(hideUseCaseProvider.get(), listenUseCaseProvider.get(), statusBarUseCaseProvider.get());
  }
}
