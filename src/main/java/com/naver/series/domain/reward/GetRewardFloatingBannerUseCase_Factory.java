/*
 * Creates GetRewardFloatingBannerUseCase for Dagger from a RewardRepository supplied through a
 * provider captured in the constructor.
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
public final class GetRewardFloatingBannerUseCase_Factory implements Factory<GetRewardFloatingBannerUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public GetRewardFloatingBannerUseCase_Factory(Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRewardFloatingBannerUseCase get() {
    // The repository is fetched here, not when the factory is built, and a new use case wraps it
    // on every call.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Same construction without a provider, for callers that already hold the repository.
   */
  public static GetRewardFloatingBannerUseCase newInstance(RewardRepository repository) {
    return new GetRewardFloatingBannerUseCase(repository);
  }
}
