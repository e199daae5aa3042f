/*
 * Builds RankingRepositoryImpl from two providers, one for SeriesApiService and one for
 * RankingCollectionMapper. create wraps the providers in a factory, and get pulls one value from
 * each provider and hands both to newInstance. newInstance calls the constructor directly, for
 * callers that already hold the dependencies.
 */
package com.naver.series.data.contents.ranking;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ranking.RankingCollectionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RankingRepositoryImpl_Factory implements Factory<RankingRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<RankingCollectionMapper> rankingCollectionMapperProvider;

  public RankingRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<RankingCollectionMapper> rankingCollectionMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.rankingCollectionMapperProvider = rankingCollectionMapperProvider;
  }

  /**
   * Queries the API service provider before the mapper provider, matching the constructor's
   * argument order. A new repository is constructed on every call and no result is kept, so any
   * reuse is up to the caller.
   */
  @Override
  public RankingRepositoryImpl get() {
    return newInstance(seriesApiServiceProvider.get(), rankingCollectionMapperProvider.get());
  }

  public static RankingRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<RankingCollectionMapper> rankingCollectionMapperProvider) {
    return new RankingRepositoryImpl_Factory(seriesApiServiceProvider, rankingCollectionMapperProvider);
  }

  public static RankingRepositoryImpl newInstance(SeriesApiService seriesApiService,
      RankingCollectionMapper rankingCollectionMapper) {
    return new RankingRepositoryImpl(seriesApiService, rankingCollectionMapper);
  }
}
