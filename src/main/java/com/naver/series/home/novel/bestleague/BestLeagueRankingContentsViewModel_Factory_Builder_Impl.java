/*
 * Implements the view model factory builder by passing the caller's ranking type and genre number
 * on to the factory-producing class, which adds the repository.
 */
package com.naver.series.home.novel.bestleague;

import com.naver.series.data.model.common.BestLeagueRankingType;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class BestLeagueRankingContentsViewModel_Factory_Builder_Impl implements BestLeagueRankingContentsViewModel.Factory.Builder {
  private final BestLeagueRankingContentsViewModel_Factory_Factory factory;

  BestLeagueRankingContentsViewModel_Factory_Builder_Impl(
      BestLeagueRankingContentsViewModel_Factory_Factory factory) {
    this.factory = factory;
  }

  @Override
  public BestLeagueRankingContentsViewModel.Factory create(BestLeagueRankingType rankingType, int genreNo) {
    // For example, create(type, 3) becomes factory.get(type, 3), which returns a Factory built
    // from type, 3 and the repository.
    return factory.get(rankingType, genreNo);
  }
}
