/*
 * Creates GenreRepositoryImpl objects for Dagger from a provider of the API service and a provider
 * of the genre mapper. The get method resolves both providers and forwards the values through
 * newInstance to the repository constructor. The static create only stores the providers.
 */
package com.naver.series.data.contents.genre;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.genre.GenreMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is named and get keeps no result, so each call yields a distinct repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GenreRepositoryImpl_Factory implements Factory<GenreRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<GenreMapper> genreMapperProvider;

  public GenreRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<GenreMapper> genreMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.genreMapperProvider = genreMapperProvider;
  }

  @Override
  public GenreRepositoryImpl get() {
    // The service provider is resolved first, then the mapper provider, and a failure in either
    // stops construction.
    return newInstance(seriesApiServiceProvider.get(), genreMapperProvider.get());
  }

  public static GenreRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<GenreMapper> genreMapperProvider) {
    return new GenreRepositoryImpl_Factory(seriesApiServiceProvider, genreMapperProvider);
  }

  /**
   * Accepts already resolved dependencies and calls the constructor with no provider lookup.
   */
  public static GenreRepositoryImpl newInstance(SeriesApiService seriesApiService,
      GenreMapper genreMapper) {
    return new GenreRepositoryImpl(seriesApiService, genreMapper);
  }
}
