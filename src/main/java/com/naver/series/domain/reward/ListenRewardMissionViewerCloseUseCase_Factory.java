/*
 * Dagger factory for ListenRewardMissionViewerCloseUseCase, built from a SingleStateRepository and
 * a RewardMissionViewerCloseRepository. The two providers are stored at construction; get()
 * resolves them in declaration order and forwards both to newInstance, which passes them unchanged
 * to the use case constructor, producing a new object per call.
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
public final class ListenRewardMissionViewerCloseUseCase_Factory implements Factory<ListenRewardMissionViewerCloseUseCase> {
  private final Provider<SingleStateRepository> singleStateRepositoryProvider;

  private final Provider<RewardMissionViewerCloseRepository> rewardMissionViewerCloseRepositoryProvider;

  public ListenRewardMissionViewerCloseUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<RewardMissionViewerCloseRepository> rewardMissionViewerCloseRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.rewardMissionViewerCloseRepositoryProvider = rewardMissionViewerCloseRepositoryProvider;
  }

  @Override
  public ListenRewardMissionViewerCloseUseCase get() {
    // Single-state repository goes first and viewer-close repository second, matching the
    // constructor; swapping them would not compile because the types differ.
    return newInstance(singleStateRepositoryProvider.get(), rewardMissionViewerCloseRepositoryProvider.get());
  }

  /**
   * Lets callers that already hold both repositories build the use case without providers.
   */
  public static ListenRewardMissionViewerCloseUseCase newInstance(
      SingleStateRepository singleStateRepository,
      RewardMissionViewerCloseRepository rewardMissionViewerCloseRepository) {
    return new ListenRewardMissionViewerCloseUseCase(singleStateRepository, rewardMissionViewerCloseRepository);
  }
}
