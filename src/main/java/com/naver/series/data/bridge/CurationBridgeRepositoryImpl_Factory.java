/*
 * Dagger Factory for CurationBridgeRepositoryImpl, which needs the Series API service, a
 * contents-item mapper and a bridge-data mapper. get() takes one value from each provider and
 * passes them to newInstance in the constructor's order: service, contents-item mapper, data
 * mapper. The scope metadata carries no scope, so each request yields a new repository.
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
public final class CurationBridgeRepositoryImpl_Factory implements Factory<CurationBridgeRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<BridgeContentsItemMapper> contentsItemMapperProvider;

  private Provider<BridgeDataMapper> dataMapperProvider;

  @Override
  public CurationBridgeRepositoryImpl get() {
    return newInstance(serviceProvider.get(), contentsItemMapperProvider.get(), dataMapperProvider.get());
  }

  // Builds a repository from values already in hand, without going through the providers.
  public static CurationBridgeRepositoryImpl newInstance(SeriesApiService service,
      BridgeContentsItemMapper contentsItemMapper, BridgeDataMapper dataMapper) {
    return new CurationBridgeRepositoryImpl(service, contentsItemMapper, dataMapper);
  }
}
