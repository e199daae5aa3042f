/*
 * Dagger factory for ExchangeRewardCookiePieceUseCase, whose single dependency, a
 * RewardRepository, is obtained through a stored provider each time get() runs.
 */
package com.naver.series.domain.reward;

import com.naver.series.domain.repository.reward.RewardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ExchangeRewardCookiePieceUseCase_Factory implements Factory<ExchangeRewardCookiePieceUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public ExchangeRewardCookiePieceUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExchangeRewardCookiePieceUseCase get() {
    // The provider is queried per call, so each get() yields a new use case object.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case from an already resolved repository, bypassing the provider entirely.
   */
  public static ExchangeRewardCookiePieceUseCase newInstance(RewardRepository repository) {
    return new ExchangeRewardCookiePieceUseCase(repository);
  }
}
