/*
 * Produces MiniNovelCollectionRepositoryImpl from a SeriesApiService provider and a
 * MiniNovelCollectionMapper provider. The factory stores the two providers, get resolves them on
 * demand, and newInstance performs the actual construction. The providers are therefore not
 * touched until the first get.
 */
package com.naver.series.data.freeserial.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.collection.MiniNovelCollectionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MiniNovelCollectionRepositoryImpl_Factory implements Factory<MiniNovelCollectionRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<MiniNovelCollectionMapper> miniNovelCollectionMapperProvider;

  public MiniNovelCollectionRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<MiniNovelCollectionMapper> miniNovelCollectionMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.miniNovelCollectionMapperProvider = miniNovelCollectionMapperProvider;
  }

  /**
   * Builds a fresh repository on every call. Because the providers are queried again each time,
   * whether the service and mapper are shared depends on those providers, not on this factory.
   */
  @Override
  public MiniNovelCollectionRepositoryImpl get() {
    return newInstance(seriesApiServiceProvider.get(), miniNovelCollectionMapperProvider.get());
  }

  public static MiniNovelCollectionRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<MiniNovelCollectionMapper> miniNovelCollectionMapperProvider) {
    return new MiniNovelCollectionRepositoryImpl_Factory(seriesApiServiceProvider, miniNovelCollectionMapperProvider);
  }

  /**
   * Direct construction for callers that already hold both dependencies.
   */
  public static MiniNovelCollectionRepositoryImpl newInstance(SeriesApiService seriesApiService,
      MiniNovelCollectionMapper miniNovelCollectionMapper) {
    return new MiniNovelCollectionRepositoryImpl(seriesApiService, miniNovelCollectionMapper);
  }
}
