/*
 * Dagger factory for GetRewardCookiePieceHistoryUseCase; it keeps a RewardRepository provider and,
 * on each get(), pulls the repository and passes it to newInstance, which constructs the use case.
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
public final class GetRewardCookiePieceHistoryUseCase_Factory implements Factory<GetRewardCookiePieceHistoryUseCase> {
  /**
   * Held as a provider rather than a repository so the lookup is deferred until a use case is
   * actually requested.
   */
  private final Provider<RewardRepository> repositoryProvider;

  public GetRewardCookiePieceHistoryUseCase_Factory(
      Provider<RewardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRewardCookiePieceHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRewardCookiePieceHistoryUseCase newInstance(RewardRepository repository) {
    return new GetRewardCookiePieceHistoryUseCase(repository);
  }
}
