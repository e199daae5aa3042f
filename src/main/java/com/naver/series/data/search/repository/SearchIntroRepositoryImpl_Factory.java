/*
 * Supplies SearchIntroRepositoryImpl instances wired with a search-history DAO, two mappers, the
 * series API service and a ServiceClock. The five providers are captured at construction and
 * queried only inside get(). get() forwards the resolved values to newInstance in constructor
 * order.
 */
package com.naver.series.data.search.repository;

import com.naver.series.core.database.search.SearchHistoryDao;
import com.naver.series.core.device.clock.ServiceClock;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.search.SearchHistoryDataMapper;
import com.naver.series.data.mapper.search.SearchIntroSectionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded as metadata here. get() below keeps no instance, so calling
 * it twice directly yields two repositories.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchIntroRepositoryImpl_Factory implements Factory<SearchIntroRepositoryImpl> {
  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  private final Provider<SearchHistoryDataMapper> searchHistoryDataMapperProvider;

  private final Provider<SearchIntroSectionMapper> searchIntroSectionMapperProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ServiceClock> serviceClockProvider;

  public SearchIntroRepositoryImpl_Factory(Provider<SearchHistoryDao> searchHistoryDaoProvider,
      Provider<SearchHistoryDataMapper> searchHistoryDataMapperProvider,
      Provider<SearchIntroSectionMapper> searchIntroSectionMapperProvider,
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ServiceClock> serviceClockProvider) {
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
    this.searchHistoryDataMapperProvider = searchHistoryDataMapperProvider;
    this.searchIntroSectionMapperProvider = searchIntroSectionMapperProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.serviceClockProvider = serviceClockProvider;
  }

  @Override
  public SearchIntroRepositoryImpl get() {
    // Providers are resolved in argument order, DAO first and clock last. A failure in one stops
    // the later ones from being queried.
    return newInstance(searchHistoryDaoProvider.get(), searchHistoryDataMapperProvider.get(), searchIntroSectionMapperProvider.get(), seriesApiServiceProvider.get(), serviceClockProvider.get());
  }

  /**
   * Builds the repository from already-resolved values without any providers; get() is a thin
   * wrapper around this method.
   */
  public static SearchIntroRepositoryImpl newInstance(SearchHistoryDao searchHistoryDao,
      SearchHistoryDataMapper searchHistoryDataMapper,
      SearchIntroSectionMapper searchIntroSectionMapper, SeriesApiService seriesApiService,
      ServiceClock serviceClock) {
    return new SearchIntroRepositoryImpl(searchHistoryDao, searchHistoryDataMapper, searchIntroSectionMapper, seriesApiService, serviceClock);
  }
}
