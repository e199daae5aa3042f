/*
 * Supplies FavoriteContentsRepositoryImpl with its two dependencies, the SeriesApiService and a
 * FavoriteItemMapper. get() reads both providers and forwards the values to newInstance, a plain
 * constructor call usable without Dagger.
 */
package com.naver.series.data.locker;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.locker.FavoriteItemMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoriteContentsRepositoryImpl_Factory implements Factory<FavoriteContentsRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<FavoriteItemMapper> mapperProvider;

  @Override
  public FavoriteContentsRepositoryImpl get() {
    // The service is fetched before the mapper because Java evaluates arguments left to right;
    // each call yields a new repository.
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  public static FavoriteContentsRepositoryImpl newInstance(SeriesApiService service,
      FavoriteItemMapper mapper) {
    return new FavoriteContentsRepositoryImpl(service, mapper);
  }
}
