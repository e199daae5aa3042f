/*
 * Dagger factory for ListenHomeRankingSelectionUseCase. The constructor is private, so a factory
 * can only be obtained through create, which fixes the RankingRepository provider in a final
 * field. Each get() then resolves that provider and passes the repository to newInstance to build
 * the use case.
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
public final class ListenHomeRankingSelectionUseCase_Factory implements Factory<ListenHomeRankingSelectionUseCase> {
  /**
   * Final and set once at construction, so one factory always reads from the same provider.
   */
  private final Provider<RankingRepository> rankingRepositoryProvider;

  /**
   * Private, which makes create the only way to obtain a factory from outside this class.
   */
  private ListenHomeRankingSelectionUseCase_Factory(
      Provider<RankingRepository> rankingRepositoryProvider) {
    this.rankingRepositoryProvider = rankingRepositoryProvider;
  }

  public static ListenHomeRankingSelectionUseCase_Factory create(
      Provider<RankingRepository> rankingRepositoryProvider) {
    return new ListenHomeRankingSelectionUseCase_Factory(rankingRepositoryProvider);
  }

  @Override
  public ListenHomeRankingSelectionUseCase get() {
    // Provider is queried on every call, so no repository is cached in the factory.
    return newInstance(rankingRepositoryProvider.get());
  }

  /**
   * Static constructor wrapper that needs neither a factory nor a provider.
   */
  public static ListenHomeRankingSelectionUseCase newInstance(
      RankingRepository rankingRepository) {
    return new ListenHomeRankingSelectionUseCase(rankingRepository);
  }
}
