/*
 * Dagger factory for GetRewardMissionViewerCloseUseCase, which depends on a SingleStateRepository
 * and a RewardMissionViewerCloseRepository. Both arrive as providers at construction; get() reads
 * them in that order and hands the results to newInstance, which calls the use case constructor
 * with the same argument order.
 */
package com.naver.series.domain.reward;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@ScopeMetadata
public final class GetRewardMissionViewerCloseUseCase_Factory implements Factory<GetRewardMissionViewerCloseUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<RewardMissionViewerCloseRepository> rewardMissionViewerCloseRepositoryProvider;

  public GetRewardMissionViewerCloseUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<RewardMissionViewerCloseRepository> rewardMissionViewerCloseRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.rewardMissionViewerCloseRepositoryProvider = rewardMissionViewerCloseRepositoryProvider;
  }

  @Override
  public GetRewardMissionViewerCloseUseCase get() {
    // Argument order must match the use case constructor: single-state repository first,
    // viewer-close repository second; both providers are queried on every call.
    return newInstance(singleStateRepositoryProvider.get(), rewardMissionViewerCloseRepositoryProvider.get());
  }

  /**
   * Direct construction path taking already resolved repositories.
   */
  public static GetRewardMissionViewerCloseUseCase newInstance(
      SingleStateRepository singleStateRepository,
      RewardMissionViewerCloseRepository rewardMissionViewerCloseRepository) {
    return new GetRewardMissionViewerCloseUseCase(singleStateRepository, rewardMissionViewerCloseRepository);
  }
}
