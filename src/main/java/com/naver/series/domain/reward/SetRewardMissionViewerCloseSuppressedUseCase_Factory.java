/*
 * Dagger factory for SetRewardMissionViewerCloseSuppressedUseCase, injecting a
 * RewardMissionViewerCloseRepository obtained from a provider when get() runs; each call returns a
 * newly constructed use case.
 */
package com.naver.series.domain.reward;

import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SetRewardMissionViewerCloseSuppressedUseCase_Factory implements Factory<SetRewardMissionViewerCloseSuppressedUseCase> {
  /**
   * Stored as a provider so the repository is resolved lazily at get() time instead of when the
   * factory is created.
   */
  private final Provider<RewardMissionViewerCloseRepository> repositoryProvider;

  public SetRewardMissionViewerCloseSuppressedUseCase_Factory(
      Provider<RewardMissionViewerCloseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetRewardMissionViewerCloseSuppressedUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Builds the use case straight from a resolved repository.
   */
  public static SetRewardMissionViewerCloseSuppressedUseCase newInstance(
      RewardMissionViewerCloseRepository repository) {
    return new SetRewardMissionViewerCloseSuppressedUseCase(repository);
  }
}
