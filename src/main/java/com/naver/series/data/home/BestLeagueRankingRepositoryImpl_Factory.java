/*
 * Builds BestLeagueRankingRepositoryImpl from a SeriesApiService and a RankedContentsMapper, each
 * obtained from a provider only when get() runs. get() hands the two resolved objects to
 * newInstance, which calls the constructor.
 */
package com.naver.series.data.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Although tagged with Singleton scope metadata, this class stores no instance. Every get()
 * constructs a new repository, and any sharing has to come from whatever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BestLeagueRankingRepositoryImpl_Factory implements Factory<BestLeagueRankingRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<RankedContentsMapper> rankedContentsMapperProvider;

  public BestLeagueRankingRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<RankedContentsMapper> rankedContentsMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.rankedContentsMapperProvider = rankedContentsMapperProvider;
  }

  @Override
  public BestLeagueRankingRepositoryImpl get() {
    return newInstance(serviceProvider.get(), rankedContentsMapperProvider.get());
  }

  public static BestLeagueRankingRepositoryImpl newInstance(SeriesApiService service,
      RankedContentsMapper rankedContentsMapper) {
    return new BestLeagueRankingRepositoryImpl(service, rankedContentsMapper);
  }
}
