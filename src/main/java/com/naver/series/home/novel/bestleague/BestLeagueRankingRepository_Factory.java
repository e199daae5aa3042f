/*
 * Creates BestLeagueRankingRepository from a SeriesApiService held behind a provider. create wires
 * the provider once; get resolves it and calls newInstance, which invokes the constructor, so
 * every get call yields a new repository.
 */
package com.naver.series.home.novel.bestleague;

import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BestLeagueRankingRepository_Factory implements Factory<BestLeagueRankingRepository> {
  /**
   * Whether the service is shared between repositories depends on this provider's binding.
   */
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  public BestLeagueRankingRepository_Factory(Provider<SeriesApiService> seriesApiServiceProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
  }

  @Override
  public BestLeagueRankingRepository get() {
    // Resolves the service now and builds a new repository from it.
    return newInstance(seriesApiServiceProvider.get());
  }

  public static BestLeagueRankingRepository_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider) {
    return new BestLeagueRankingRepository_Factory(seriesApiServiceProvider);
  }

  public static BestLeagueRankingRepository newInstance(SeriesApiService seriesApiService) {
    return new BestLeagueRankingRepository(seriesApiService);
  }
}
