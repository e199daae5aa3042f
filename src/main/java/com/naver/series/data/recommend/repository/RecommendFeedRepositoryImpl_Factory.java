/*
 * Wires RecommendFeedRepositoryImpl from two API services, a filter DAO and two mappers. Because
 * the constructor is private, outside callers obtain the factory through the static create, which
 * stores the five providers. Each get() resolves every provider once, in declaration order, and
 * passes the results to newInstance. newInstance can also be called directly when the dependencies
 * are already at hand.
 */
package com.naver.series.data.recommend.repository;

import com.naver.series.core.database.recommend.RecommendFilterDao;
import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.recommend.RecommendFeedItemMapper;
import com.naver.series.data.mapper.recommend.RecommendFeedMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The scope metadata is empty, so no scope is recorded and every resolution builds a new
 * repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendFeedRepositoryImpl_Factory implements Factory<RecommendFeedRepositoryImpl> {
  private Provider<LegacySeriesApiService> legacyServiceProvider;

  private Provider<SeriesApiService> serviceProvider;

  private Provider<RecommendFilterDao> filterDaoProvider;

  private Provider<RecommendFeedMapper> feedMapperProvider;

  private Provider<RecommendFeedItemMapper> feedItemMapperProvider;

  /**
   * Private so that create is the only entry from outside. The providers stay unresolved until
   * get() runs, so building the factory builds none of the dependencies.
   */
  private RecommendFeedRepositoryImpl_Factory(
      Provider<LegacySeriesApiService> legacyServiceProvider,
      Provider<SeriesApiService> serviceProvider, Provider<RecommendFilterDao> filterDaoProvider,
      Provider<RecommendFeedMapper> feedMapperProvider,
      Provider<RecommendFeedItemMapper> feedItemMapperProvider) {
    this.legacyServiceProvider = legacyServiceProvider;
    this.serviceProvider = serviceProvider;
    this.filterDaoProvider = filterDaoProvider;
    this.feedMapperProvider = feedMapperProvider;
    this.feedItemMapperProvider = feedItemMapperProvider;
  }

  public static RecommendFeedRepositoryImpl_Factory create(
      Provider<LegacySeriesApiService> legacyServiceProvider,
      Provider<SeriesApiService> serviceProvider, Provider<RecommendFilterDao> filterDaoProvider,
      Provider<RecommendFeedMapper> feedMapperProvider,
      Provider<RecommendFeedItemMapper> feedItemMapperProvider) {
    return new RecommendFeedRepositoryImpl_Factory(legacyServiceProvider, serviceProvider, filterDaoProvider, feedMapperProvider, feedItemMapperProvider);
  }

  @Override
  public RecommendFeedRepositoryImpl get() {
    // Argument order must match the newInstance signature. The two services and the two mappers
    // each have distinct types, so a swapped argument fails to compile rather than silently mixing
    // them up.
    return newInstance(legacyServiceProvider.get(), serviceProvider.get(), filterDaoProvider.get(), feedMapperProvider.get(), feedItemMapperProvider.get());
  }

  public static RecommendFeedRepositoryImpl newInstance(LegacySeriesApiService legacyService,
      SeriesApiService service, RecommendFilterDao filterDao, RecommendFeedMapper feedMapper,
      RecommendFeedItemMapper feedItemMapper) {
    return new RecommendFeedRepositoryImpl(legacyService, service, filterDao, feedMapper, feedItemMapper);
  }
}
