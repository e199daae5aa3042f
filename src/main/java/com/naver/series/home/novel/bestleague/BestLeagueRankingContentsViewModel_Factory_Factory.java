/*
 * Builds BestLeagueRankingContentsViewModel.Factory objects by joining arguments from the caller
 * with a repository taken from a provider. get reads the provider once per call and passes
 * everything to newInstance, which only calls the constructor.
 */
package com.naver.series.home.novel.bestleague;

import com.naver.series.data.home.BestLeagueRankingRepositoryImpl;
import com.naver.series.data.model.common.BestLeagueRankingType;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BestLeagueRankingContentsViewModel_Factory_Factory {
  private final Provider<BestLeagueRankingRepositoryImpl> repositoryProvider;

  BestLeagueRankingContentsViewModel_Factory_Factory(
      Provider<BestLeagueRankingRepositoryImpl> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public BestLeagueRankingContentsViewModel.Factory get(BestLeagueRankingType rankingType, int genreNo) {
    // Each call makes a new Factory, and nothing is cached here.
    return newInstance(rankingType, genreNo, repositoryProvider.get());
  }

  /**
   * Being static, this lets a caller that already holds a repository build a Factory without going
   * through a provider.
   */
  public static BestLeagueRankingContentsViewModel.Factory newInstance(BestLeagueRankingType rankingType, int genreNo,
      BestLeagueRankingRepositoryImpl repository) {
    return new BestLeagueRankingContentsViewModel.Factory(rankingType, genreNo, repository);
  }
}
