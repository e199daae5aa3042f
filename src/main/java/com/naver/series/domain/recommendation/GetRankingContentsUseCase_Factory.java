/*
 * Dagger factory for GetRankingContentsUseCase. The constructor stores a RankingRepository
 * provider, and each get() resolves it and passes the repository to newInstance, which calls the
 * use case constructor.
 */
package com.naver.series.domain.recommendation;

import com.naver.series.domain.repository.ranking.RankingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRankingContentsUseCase_Factory implements Factory<GetRankingContentsUseCase> {
  private Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * Keeps the provider unresolved, so the repository is looked up lazily on each get().
   */
  public GetRankingContentsUseCase_Factory(
      Provider<RankingRepository> rankingRepositoryProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
  }

  @Override
  public GetRankingContentsUseCase get() {
    // Builds a new use case per call; whether the repository is shared depends on its binding.
    return newInstance(rankingRepositoryProvider.get());
  }

  /**
   * Static path for callers holding a repository, no factory instance needed.
   */
  public static GetRankingContentsUseCase newInstance(RankingRepository rankingRepository) {
    return new GetRankingContentsUseCase(rankingRepository);
  }
}
