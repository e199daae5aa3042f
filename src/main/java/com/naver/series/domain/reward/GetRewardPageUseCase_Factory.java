/*
 * Dagger factory for GetRewardPageUseCase, combining a RewardRepository and a
 * PushSettingRepository. Both providers are captured in the constructor, and get() resolves each
 * one before passing them, reward repository first, to newInstance, which builds a new use case
 * per call.
 */
package com.naver.series.domain.reward;

import com.naver.series.domain.repository.push.PushSettingRepository;
import com.naver.series.domain.repository.reward.RewardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetRewardPageUseCase_Factory implements Factory<GetRewardPageUseCase> {
  private final Provider<RewardRepository> rewardRepositoryProvider;

  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  public GetRewardPageUseCase_Factory(Provider<RewardRepository> rewardRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider) {
    this.rewardRepositoryProvider = rewardRepositoryProvider;
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
  }

  @Override
  public GetRewardPageUseCase get() {
    // Evaluation order is left to right, so the reward repository is resolved before the
    // push-setting repository.
    return newInstance(rewardRepositoryProvider.get(), pushSettingRepositoryProvider.get());
  }

  /**
   * Parameter order here mirrors the use case constructor and must stay aligned with it.
   */
  public static GetRewardPageUseCase newInstance(RewardRepository rewardRepository,
      PushSettingRepository pushSettingRepository) {
    return new GetRewardPageUseCase(rewardRepository, pushSettingRepository);
  }
}
