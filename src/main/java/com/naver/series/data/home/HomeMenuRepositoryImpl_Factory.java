/*
 * Supplies HomeMenuRepositoryImpl built from a SeriesApiService and a HomeMenuMapper. The
 * providers are captured at construction and resolved lazily in get, which delegates to
 * newInstance for the constructor call.
 */
package com.naver.series.data.home;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.home.HomeMenuMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HomeMenuRepositoryImpl_Factory implements Factory<HomeMenuRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<HomeMenuMapper> homeMenuMapperProvider;

  public HomeMenuRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<HomeMenuMapper> homeMenuMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.homeMenuMapperProvider = homeMenuMapperProvider;
  }

  /**
   * Resolves the service provider first and the mapper second, then constructs a new repository;
   * no instance is retained between calls.
   */
  @Override
  public HomeMenuRepositoryImpl get() {
    return newInstance(seriesApiServiceProvider.get(), homeMenuMapperProvider.get());
  }

  /**
   * Allocates a new factory on each call, unlike the dependency-free factories that return a
   * shared one.
   */
  public static HomeMenuRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<HomeMenuMapper> homeMenuMapperProvider) {
    return new HomeMenuRepositoryImpl_Factory(seriesApiServiceProvider, homeMenuMapperProvider);
  }

  public static HomeMenuRepositoryImpl newInstance(SeriesApiService seriesApiService,
      HomeMenuMapper homeMenuMapper) {
    return new HomeMenuRepositoryImpl(seriesApiService, homeMenuMapper);
  }
}
