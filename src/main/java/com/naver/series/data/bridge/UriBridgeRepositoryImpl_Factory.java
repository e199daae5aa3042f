/*
 * Dagger Factory for UriBridgeRepositoryImpl, which needs the Series API service and a
 * contents-item mapper, with no bridge-data mapper. get() resolves both providers and hands the
 * values to newInstance. The scope metadata names no scope, so each request builds a new
 * repository.
 */
package com.naver.series.data.bridge;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper;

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
public final class UriBridgeRepositoryImpl_Factory implements Factory<UriBridgeRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<BridgeContentsItemMapper> contentsItemMapperProvider;

  @Override
  public UriBridgeRepositoryImpl get() {
    // The service is resolved first, matching the constructor's parameter order.
    return newInstance(serviceProvider.get(), contentsItemMapperProvider.get());
  }

  public static UriBridgeRepositoryImpl newInstance(SeriesApiService service,
      BridgeContentsItemMapper contentsItemMapper) {
    return new UriBridgeRepositoryImpl(service, contentsItemMapper);
  }
}
