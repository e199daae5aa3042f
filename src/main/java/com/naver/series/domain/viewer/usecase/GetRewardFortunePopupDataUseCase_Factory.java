/*
 * Supplies GetRewardFortunePopupDataUseCase instances for Dagger from a RewardFortuneRepository
 * provider. Each get() call queries the provider and passes the result to newInstance.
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
public final class GetRewardFortunePopupDataUseCase_Factory implements Factory<GetRewardFortunePopupDataUseCase> {
  /**
   * Same dependency type as the popup result factory next to it; whether both use cases receive
   * one shared repository depends on how that provider is bound.
   */
  private final Provider<RewardFortuneRepository> rewardFortuneRepositoryProvider;

  public GetRewardFortunePopupDataUseCase_Factory(
      Provider<RewardFortuneRepository> rewardFortuneRepositoryProvider) {
    this.rewardFortuneRepositoryProvider = rewardFortuneRepositoryProvider;
  }

  @Override
  public GetRewardFortunePopupDataUseCase get() {
    return newInstance(rewardFortuneRepositoryProvider.get());
  }

  public static GetRewardFortunePopupDataUseCase newInstance(
      RewardFortuneRepository rewardFortuneRepository) {
    return new GetRewardFortunePopupDataUseCase(rewardFortuneRepository);
  }
}
