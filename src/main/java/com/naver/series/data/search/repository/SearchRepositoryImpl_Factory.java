/*
 * Produces SearchRepositoryImpl objects by combining the series API service with five mappers.
 * Three mappers turn service, search and sort types into strings, one handles content lists and
 * one handles genre tags. Each dependency arrives as a provider stored by the constructor. get()
 * resolves all six on every call, passes them to newInstance and returns a new repository each
 * time, with no state kept between calls.
 */
package com.naver.series.data.search.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.search.SearchContentsListMapper;
import com.naver.series.data.mapper.search.SearchGenreTagMapper;
import com.naver.series.data.mapper.search.SearchSortTypeToStringMapper;
import com.naver.series.data.mapper.search.SearchTypeToStringMapper;
import com.naver.series.data.mapper.servicetype.ServiceTypeToStringMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<ServiceTypeToStringMapper> serviceTypeToStringMapperProvider;

  private final Provider<SearchTypeToStringMapper> searchTypeToStringMapperProvider;

  private final Provider<SearchSortTypeToStringMapper> searchSortTypeToStringMapperProvider;

  private final Provider<SearchContentsListMapper> searchContentsListMapperProvider;

  private final Provider<SearchGenreTagMapper> searchGenreTagMapperProvider;

  /**
   * Only stores the six providers. None is queried here, so building this factory never creates a
   * service or mapper.
   */
  public SearchRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<ServiceTypeToStringMapper> serviceTypeToStringMapperProvider,
      Provider<SearchTypeToStringMapper> searchTypeToStringMapperProvider,
      Provider<SearchSortTypeToStringMapper> searchSortTypeToStringMapperProvider,
      Provider<SearchContentsListMapper> searchContentsListMapperProvider,
      Provider<SearchGenreTagMapper> searchGenreTagMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.serviceTypeToStringMapperProvider = serviceTypeToStringMapperProvider;
    this.searchTypeToStringMapperProvider = searchTypeToStringMapperProvider;
    this.searchSortTypeToStringMapperProvider = searchSortTypeToStringMapperProvider;
    this.searchContentsListMapperProvider = searchContentsListMapperProvider;
    this.searchGenreTagMapperProvider = searchGenreTagMapperProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Resolution follows the argument list, service first and genre-tag mapper last. An exception
    // from any provider stops the remaining ones, and no repository is built.
    return newInstance(seriesApiServiceProvider.get(), serviceTypeToStringMapperProvider.get(), searchTypeToStringMapperProvider.get(), searchSortTypeToStringMapperProvider.get(), searchContentsListMapperProvider.get(), searchGenreTagMapperProvider.get());
  }

  /**
   * The three string-mapper parameters are distinct types, so the compiler catches a misordered
   * argument. newInstance adds no checks of its own and passes nulls through unchanged.
   */
  public static SearchRepositoryImpl newInstance(SeriesApiService seriesApiService,
      ServiceTypeToStringMapper serviceTypeToStringMapper,
      SearchTypeToStringMapper searchTypeToStringMapper,
      SearchSortTypeToStringMapper searchSortTypeToStringMapper,
      SearchContentsListMapper searchContentsListMapper, SearchGenreTagMapper searchGenreTagMapper) {
    return new SearchRepositoryImpl(seriesApiService, serviceTypeToStringMapper, searchTypeToStringMapper, searchSortTypeToStringMapper, searchContentsListMapper, searchGenreTagMapper);
  }
}
