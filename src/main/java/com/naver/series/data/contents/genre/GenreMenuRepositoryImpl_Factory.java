/*
 * Builds GenreMenuRepositoryImpl objects for Dagger from a provider of the API service and a
 * provider of the genre menu mapper. The get method resolves both providers and passes them to
 * newInstance, which calls the repository constructor. The static create wraps the providers
 * without resolving them.
 */
package com.naver.series.data.contents.genre;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.contents.genre.GenreMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope is recorded as Singleton only in this metadata. The get method itself still builds a
 * new repository on every call, because it holds no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GenreMenuRepositoryImpl_Factory implements Factory<GenreMenuRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<GenreMenuMapper> genreMenuMapperProvider;

  public GenreMenuRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<GenreMenuMapper> genreMenuMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.genreMenuMapperProvider = genreMenuMapperProvider;
  }

  @Override
  public GenreMenuRepositoryImpl get() {
    // The service provider is resolved before the mapper provider.
    return newInstance(seriesApiServiceProvider.get(), genreMenuMapperProvider.get());
  }

  public static GenreMenuRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<GenreMenuMapper> genreMenuMapperProvider) {
    return new GenreMenuRepositoryImpl_Factory(seriesApiServiceProvider, genreMenuMapperProvider);
  }

  /**
   * Bypasses the providers and constructs the repository directly from the given dependencies.
   */
  public static GenreMenuRepositoryImpl newInstance(SeriesApiService seriesApiService,
      GenreMenuMapper genreMenuMapper) {
    return new GenreMenuRepositoryImpl(seriesApiService, genreMenuMapper);
  }
}
