/*
 * Dagger factory for ReceiveRewardCookiePieceUseCase, supplying a RewardRepository from a provider
 * held since construction.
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
public final class ReceiveRewardCookiePieceUseCase_Factory implements Factory<ReceiveRewardCookiePieceUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public ReceiveRewardCookiePieceUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceiveRewardCookiePieceUseCase get() {
    // Provider lookup and use case construction both happen per call.
    return newInstance(repositoryProvider.get());
  }

  public static ReceiveRewardCookiePieceUseCase newInstance(RewardRepository repository) {
    return new ReceiveRewardCookiePieceUseCase(repository);
  }
}
