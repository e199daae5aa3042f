/*
 * Dagger factory that builds a ConsumeRewardMissionViewerCloseUseCase from a
 * RewardMissionViewerCloseRepository held behind a provider. The provider is stored at
 * construction and read only when get() runs, so the repository lookup happens at the moment a use
 * case is requested.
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
public final class ConsumeRewardMissionViewerCloseUseCase_Factory implements Factory<ConsumeRewardMissionViewerCloseUseCase> {
  private final Provider<RewardMissionViewerCloseRepository> repositoryProvider;

  public ConsumeRewardMissionViewerCloseUseCase_Factory(
      Provider<RewardMissionViewerCloseRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsumeRewardMissionViewerCloseUseCase get() {
    // Each call asks the provider again and constructs a separate use case; nothing is cached in
    // this factory.
    return newInstance(repositoryProvider.get());
  }

  public static ConsumeRewardMissionViewerCloseUseCase newInstance(
      RewardMissionViewerCloseRepository repository) {
    return new ConsumeRewardMissionViewerCloseUseCase(repository);
  }
}
