/*
 * Builds BridgeCollectionRepositoryImpl objects for Dagger from two providers, one for the API
 * service and one for the collection mapper. A call to get resolves both providers and hands the
 * results to newInstance, which calls the repository constructor. The static create wraps the
 * providers without resolving them, so nothing is built until get runs.
 */
package com.naver.series.data.bridge;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.collection.BridgeCollectionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation names no scope, and get keeps no instance, so every call builds a new
 * repository: two calls to get give two distinct objects.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BridgeCollectionRepositoryImpl_Factory implements Factory<BridgeCollectionRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<BridgeCollectionMapper> bridgeCollectionMapperProvider;

  /**
   * The providers are stored without a null check, so a null provider only fails, with a
   * NullPointerException, when get is called.
   */
  public BridgeCollectionRepositoryImpl_Factory(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<BridgeCollectionMapper> bridgeCollectionMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.bridgeCollectionMapperProvider = bridgeCollectionMapperProvider;
  }

  @Override
  public BridgeCollectionRepositoryImpl get() {
    // The API service provider is asked before the mapper provider, since Java evaluates arguments
    // from left to right.
    return newInstance(seriesApiServiceProvider.get(), bridgeCollectionMapperProvider.get());
  }

  public static BridgeCollectionRepositoryImpl_Factory create(
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<BridgeCollectionMapper> bridgeCollectionMapperProvider) {
    return new BridgeCollectionRepositoryImpl_Factory(seriesApiServiceProvider, bridgeCollectionMapperProvider);
  }

  /**
   * Dependencies that are already resolved can be passed here directly, which skips the providers.
   */
  public static BridgeCollectionRepositoryImpl newInstance(SeriesApiService seriesApiService,
      BridgeCollectionMapper bridgeCollectionMapper) {
    return new BridgeCollectionRepositoryImpl(seriesApiService, bridgeCollectionMapper);
  }
}
