/*
 * Dagger Factory for NonSerialBridgeRepositoryImpl, which takes the Series API service, a
 * contents-item mapper and a bridge-data mapper. get() resolves one value from each provider and
 * forwards them to newInstance in that order. The scope metadata names no scope, so each request
 * yields a separate repository.
 */
package com.naver.series.data.bridge;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper;
import com.naver.series.data.mapper.bridge.BridgeDataMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NonSerialBridgeRepositoryImpl_Factory implements Factory<NonSerialBridgeRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<BridgeContentsItemMapper> contentsItemMapperProvider;

  private Provider<BridgeDataMapper> dataMapperProvider;

  @Override
  public NonSerialBridgeRepositoryImpl get() {
    return newInstance(serviceProvider.get(), contentsItemMapperProvider.get(), dataMapperProvider.get());
  }

  // Builds a repository from values the caller already has, without touching the providers.
  public static NonSerialBridgeRepositoryImpl newInstance(SeriesApiService service,
      BridgeContentsItemMapper contentsItemMapper, BridgeDataMapper dataMapper) {
    return new NonSerialBridgeRepositoryImpl(service, contentsItemMapper, dataMapper);
  }
}
