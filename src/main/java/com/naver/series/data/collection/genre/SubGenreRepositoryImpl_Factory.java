/*
 * Builds SubGenreRepositoryImpl objects for Dagger from a SeriesApiService provider and a
 * SubGenreMapper provider. The static create wraps them in a factory, and each get() resolves both
 * providers and hands the values to newInstance.
 */
package com.naver.series.data.collection.genre;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.genre.SubGenreMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SubGenreRepositoryImpl_Factory implements Factory<SubGenreRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<SubGenreMapper> mapperProvider;

  private SubGenreRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<SubGenreMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * The constructor is private, so outside code can get this factory only through this method,
   * which wraps the two providers unchanged.
   */
  public static SubGenreRepositoryImpl_Factory create(Provider<SeriesApiService> serviceProvider,
      Provider<SubGenreMapper> mapperProvider) {
    return new SubGenreRepositoryImpl_Factory(serviceProvider, mapperProvider);
  }

  @Override
  public SubGenreRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static SubGenreRepositoryImpl newInstance(SeriesApiService service, SubGenreMapper mapper) {
    return new SubGenreRepositoryImpl(service, mapper);
  }
}
