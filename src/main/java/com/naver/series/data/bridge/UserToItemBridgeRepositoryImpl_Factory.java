/*
 * Dagger Factory for UserToItemBridgeRepositoryImpl, built from the Series API service, a
 * bridge-data mapper and a contents-item mapper. get() pulls one value from each provider on every
 * call and passes them to newInstance. The scope metadata names no scope, so each request produces
 * a separate repository.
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
public final class UserToItemBridgeRepositoryImpl_Factory implements Factory<UserToItemBridgeRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<BridgeDataMapper> dataMapperProvider;

  private Provider<BridgeContentsItemMapper> contentsItemMapperProvider;

  @Override
  public UserToItemBridgeRepositoryImpl get() {
    // The data mapper precedes the contents-item mapper, as in the item-to-item factory, to match
    // this constructor's parameter order.
    return newInstance(serviceProvider.get(), dataMapperProvider.get(), contentsItemMapperProvider.get());
  }

  public static UserToItemBridgeRepositoryImpl newInstance(SeriesApiService service,
      BridgeDataMapper dataMapper, BridgeContentsItemMapper contentsItemMapper) {
    return new UserToItemBridgeRepositoryImpl(service, dataMapper, contentsItemMapper);
  }
}
