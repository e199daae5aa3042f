/*
 * Supplies GetRewardFortunePopupResultUseCase instances for Dagger. Each get() call resolves the
 * stored RewardFortuneRepository provider and hands the repository to newInstance, which runs the
 * use case constructor.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.viewer.RewardFortuneRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRewardFortunePopupResultUseCase_Factory implements Factory<GetRewardFortunePopupResultUseCase> {
  private final Provider<RewardFortuneRepository> rewardFortuneRepositoryProvider;

  public GetRewardFortunePopupResultUseCase_Factory(
      Provider<RewardFortuneRepository> rewardFortuneRepositoryProvider) {
    this.rewardFortuneRepositoryProvider = rewardFortuneRepositoryProvider;
  }

  @Override
  public GetRewardFortunePopupResultUseCase get() {
    // A fresh use case on every call: calling get() twice yields two objects and two provider
    // lookups, with no caching in this factory.
    return newInstance(rewardFortuneRepositoryProvider.get());
  }

  public static GetRewardFortunePopupResultUseCase newInstance(
      RewardFortuneRepository rewardFortuneRepository) {
    return new GetRewardFortunePopupResultUseCase(rewardFortuneRepository);
  }
}
