/*
 * Dagger factory that builds a RewardPieceHistoryViewModel from its single dependency, the cookie
 * piece history use case. get asks the provider for a use case on each call and passes it to
 * newInstance, so each get yields a new view model. create wraps a provider in a factory, and
 * newInstance builds directly from a use case already in hand.
 */
package com.naver.series.reward.history;

import com.naver.series.domain.reward.GetRewardCookiePieceHistoryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardPieceHistoryViewModel_Factory implements Factory<RewardPieceHistoryViewModel> {
  private final Provider<GetRewardCookiePieceHistoryUseCase> getRewardCookiePieceHistoryUseCaseProvider;

  public RewardPieceHistoryViewModel_Factory(
      Provider<GetRewardCookiePieceHistoryUseCase> getRewardCookiePieceHistoryUseCaseProvider) {
    this.getRewardCookiePieceHistoryUseCaseProvider = getRewardCookiePieceHistoryUseCaseProvider;
  }

  @Override
  public RewardPieceHistoryViewModel get() {
    // The provider is read at call time, not when the factory is built.
    return newInstance(getRewardCookiePieceHistoryUseCaseProvider.get());
  }

  public static RewardPieceHistoryViewModel_Factory create(
      Provider<GetRewardCookiePieceHistoryUseCase> getRewardCookiePieceHistoryUseCaseProvider) {
    return new RewardPieceHistoryViewModel_Factory(getRewardCookiePieceHistoryUseCaseProvider);
  }

  public static RewardPieceHistoryViewModel newInstance(
      GetRewardCookiePieceHistoryUseCase getRewardCookiePieceHistoryUseCase) {
    return new RewardPieceHistoryViewModel(getRewardCookiePieceHistoryUseCase);
  }
}
