/*
 * Dagger factory for UpdateHomeRankingSelectionUseCase. A public constructor stores a
 * RankingRepository provider, and get() resolves it and passes the repository to newInstance,
 * which calls the use case constructor.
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
public final class UpdateHomeRankingSelectionUseCase_Factory implements Factory<UpdateHomeRankingSelectionUseCase> {
  /**
   * Assigned in the constructor and read on each get() call; the factory never resolves it ahead
   * of time.
   */
  private Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * Public, so a caller can build a factory directly with a provider.
   */
  public UpdateHomeRankingSelectionUseCase_Factory(
      Provider<RankingRepository> rankingRepositoryProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
  }

  @Override
  public UpdateHomeRankingSelectionUseCase get() {
    // No scope is recorded, so each call constructs a fresh use case.
    return newInstance(rankingRepositoryProvider.get());
  }

  /**
   * Static path that builds the use case from an existing repository without going through a
   * provider.
   */
  public static UpdateHomeRankingSelectionUseCase newInstance(
      RankingRepository rankingRepository) {
    return new UpdateHomeRankingSelectionUseCase(rankingRepository);
  }
}
