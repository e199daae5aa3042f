/*
 * Dagger factory for PostRewardMissionAdWatchUseCase, backed by a RewardRepository that is pulled
 * from a provider inside get() and used to construct a new use case.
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
public final class PostRewardMissionAdWatchUseCase_Factory implements Factory<PostRewardMissionAdWatchUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public PostRewardMissionAdWatchUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostRewardMissionAdWatchUseCase get() {
    // No instance is reused; every get() repeats the provider lookup and construction.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Accepts a resolved repository directly, skipping the provider.
   */
  public static PostRewardMissionAdWatchUseCase newInstance(RewardRepository repository) {
    return new PostRewardMissionAdWatchUseCase(repository);
  }
}
