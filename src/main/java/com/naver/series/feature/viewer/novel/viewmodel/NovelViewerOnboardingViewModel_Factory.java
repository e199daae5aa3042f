/*
 * Builds NovelViewerOnboardingViewModel for Dagger from two providers. get takes the new-user
 * listener and the onboarding-hide use case, in that order, and passes them to the static
 * newInstance, which calls the constructor. No scope is recorded, so every get returns a new
 * instance.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import com.naver.series.domain.member.ListenIsNewUserUseCase;
import com.naver.series.domain.viewer.usecase.novel.onboarding.HideNovelViewerOnBoardingUseCase;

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
    "rawtypes"
})
public final class NovelViewerOnboardingViewModel_Factory implements Factory<NovelViewerOnboardingViewModel> {
  private Provider<ListenIsNewUserUseCase> listenIsNewUserUseCaseProvider;

  private Provider<HideNovelViewerOnBoardingUseCase> hideNovelViewerOnBoardingUseCaseProvider;

  public NovelViewerOnboardingViewModel_Factory(
      Provider<ListenIsNewUserUseCase> listenIsNewUserUseCaseProvider,
      Provider<HideNovelViewerOnBoardingUseCase> hideNovelViewerOnBoardingUseCaseProvider) {
    this.listenIsNewUserUseCaseProvider = listenIsNewUserUseCaseProvider;
    this.hideNovelViewerOnBoardingUseCaseProvider = hideNovelViewerOnBoardingUseCaseProvider;
  }

  @Override
  public NovelViewerOnboardingViewModel get() {
    // The listener provider is called before the hide use case provider; if it throws, the second
    // provider is never reached.
    return newInstance(listenIsNewUserUseCaseProvider.get(), hideNovelViewerOnBoardingUseCaseProvider.get());
  }

  // Usable without a factory instance when both use cases are already at hand.
  public static NovelViewerOnboardingViewModel newInstance(
      ListenIsNewUserUseCase listenIsNewUserUseCase,
      HideNovelViewerOnBoardingUseCase hideNovelViewerOnBoardingUseCase) {
    return new NovelViewerOnboardingViewModel(listenIsNewUserUseCase, hideNovelViewerOnBoardingUseCase);
  }
}
