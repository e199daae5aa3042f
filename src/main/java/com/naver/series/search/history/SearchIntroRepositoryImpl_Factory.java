/*
 * Builds SearchIntroRepositoryImpl from three providers: the API service, the section mapper and
 * the search history DAO. get resolves each provider and passes the results to newInstance. create
 * and newInstance give a static way in, either with providers or with ready dependencies.
 */
package com.naver.series.search.history;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.repository.database.search.SearchHistoryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchIntroRepositoryImpl_Factory implements Factory<SearchIntroRepositoryImpl> {
  /**
   * Providers are only stored here; nothing is resolved until get is called.
   */
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<SearchIntroSectionMapper> sectionMapperProvider;

  private final Provider<SearchHistoryDao> searchHistoryDaoProvider;

  public SearchIntroRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<SearchIntroSectionMapper> sectionMapperProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.sectionMapperProvider = sectionMapperProvider;
    this.searchHistoryDaoProvider = searchHistoryDaoProvider;
  }

  @Override
  public SearchIntroRepositoryImpl get() {
    // Each call builds a new repository and calls get on all three providers, in constructor
    // order, so any scoping comes from the providers.
    return newInstance(seriesApiServiceProvider.get(), sectionMapperProvider.get(), searchHistoryDaoProvider.get());
  }

  public static SearchIntroRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<SearchIntroSectionMapper> sectionMapperProvider,
      Provider<SearchHistoryDao> searchHistoryDaoProvider) {
    return new SearchIntroRepositoryImpl_Factory(seriesApiServiceProvider, sectionMapperProvider, searchHistoryDaoProvider);
  }

  public static SearchIntroRepositoryImpl newInstance(SeriesApiService seriesApiService,
      SearchIntroSectionMapper sectionMapper, SearchHistoryDao searchHistoryDao) {
    // No null checks here; whatever the caller passes goes straight into the constructor.
    return new SearchIntroRepositoryImpl(seriesApiService, sectionMapper, searchHistoryDao);
  }
}
