/*
 * Dagger factory for PostRewardMissionViewerCloseShownUseCase; despite the viewer-close name, its
 * dependency is the general RewardRepository, not RewardMissionViewerCloseRepository, resolved
 * through a provider on each get().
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
public final class PostRewardMissionViewerCloseShownUseCase_Factory implements Factory<PostRewardMissionViewerCloseShownUseCase> {
  private final Provider<RewardRepository> repositoryProvider;

  public PostRewardMissionViewerCloseShownUseCase_Factory(
      Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PostRewardMissionViewerCloseShownUseCase get() {
    // Resolves the repository and builds a new use case each time it is called.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Construction path for an already available RewardRepository.
   */
  public static PostRewardMissionViewerCloseShownUseCase newInstance(RewardRepository repository) {
    return new PostRewardMissionViewerCloseShownUseCase(repository);
  }
}
