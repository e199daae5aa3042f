/*
 * Supplies SearchCountRepositoryImpl instances by resolving a SeriesApiService and a
 * SearchResultCountMapper from stored providers and passing them to the repository constructor.
 * The providers are held, not queried, when the factory is built. get() queries both on every call
 * and returns a new repository each time.
 */
package com.naver.series.data.search.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.search.SearchResultCountMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchCountRepositoryImpl_Factory implements Factory<SearchCountRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<SearchResultCountMapper> searchResultCountMapperProvider;

  public SearchCountRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<SearchResultCountMapper> searchResultCountMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.searchResultCountMapperProvider = searchResultCountMapperProvider;
  }

  @Override
  public SearchCountRepositoryImpl get() {
    // Nothing is cached, so two get() calls produce two distinct repositories. The service
    // provider is consulted before the mapper.
    return newInstance(seriesApiServiceProvider.get(), searchResultCountMapperProvider.get());
  }

  public static SearchCountRepositoryImpl newInstance(SeriesApiService seriesApiService,
      SearchResultCountMapper searchResultCountMapper) {
    return new SearchCountRepositoryImpl(seriesApiService, searchResultCountMapper);
  }
}
