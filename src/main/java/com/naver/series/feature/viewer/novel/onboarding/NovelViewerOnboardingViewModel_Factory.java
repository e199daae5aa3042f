/*
 * Builds onboarding view models from two use-case providers. create only stores the providers, so
 * nothing is resolved until get. get then pulls a value from each provider on every call and
 * passes both to newInstance in constructor order. newInstance can also be used directly by a
 * caller that already holds both use cases.
 */
package com.naver.series.feature.viewer.novel.onboarding;

import com.naver.series.domain.member.ListenIsNewUserUseCase;
import com.naver.series.domain.viewer.novel.onboarding.HideNovelViewerOnBoardingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NovelViewerOnboardingViewModel_Factory implements Factory<NovelViewerOnboardingViewModel> {
  private final Provider<ListenIsNewUserUseCase> listenIsNewUserUseCaseProvider;

  private final Provider<HideNovelViewerOnBoardingUseCase> hideNovelViewerOnBoardingUseCaseProvider;

  public NovelViewerOnboardingViewModel_Factory(
      Provider<ListenIsNewUserUseCase> listenIsNewUserUseCaseProvider,
      Provider<HideNovelViewerOnBoardingUseCase> hideNovelViewerOnBoardingUseCaseProvider) {
    this.listenIsNewUserUseCaseProvider = listenIsNewUserUseCaseProvider;
    this.hideNovelViewerOnBoardingUseCaseProvider = hideNovelViewerOnBoardingUseCaseProvider;
  }

  @Override
  public NovelViewerOnboardingViewModel get() {
    // The argument order must match the constructor: the ListenIsNewUserUseCase value first, then
    // the HideNovelViewerOnBoardingUseCase value. Each call asks both providers again.
    return newInstance(listenIsNewUserUseCaseProvider.get(), hideNovelViewerOnBoardingUseCaseProvider.get());
  }

  public static NovelViewerOnboardingViewModel_Factory create(
      Provider<ListenIsNewUserUseCase> listenIsNewUserUseCaseProvider,
      Provider<HideNovelViewerOnBoardingUseCase> hideNovelViewerOnBoardingUseCaseProvider) {
    return new NovelViewerOnboardingViewModel_Factory(listenIsNewUserUseCaseProvider, hideNovelViewerOnBoardingUseCaseProvider);
  }

  /**
   * Calls the constructor with no provider involved, so the arguments are passed through exactly
   * as given.
   */
  public static NovelViewerOnboardingViewModel newInstance(ListenIsNewUserUseCase listenIsNewUserUseCase,
      HideNovelViewerOnBoardingUseCase hideNovelViewerOnBoardingUseCase) {
    return new NovelViewerOnboardingViewModel(listenIsNewUserUseCase, hideNovelViewerOnBoardingUseCase);
  }
}
