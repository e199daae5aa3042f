/*
 * Dagger factory for GetRewardMissionAdTokenUseCase, wiring in a RewardRepository taken from a
 * provider when get() is called.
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
public final class GetRewardMissionAdTokenUseCase_Factory implements Factory<GetRewardMissionAdTokenUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public GetRewardMissionAdTokenUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRewardMissionAdTokenUseCase get() {
    // Each invocation constructs a fresh use case around whatever the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetRewardMissionAdTokenUseCase newInstance(RewardRepository repository) {
    return new GetRewardMissionAdTokenUseCase(repository);
  }
}
