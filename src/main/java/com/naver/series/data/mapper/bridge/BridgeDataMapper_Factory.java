/*
 * Builds BridgeDataMapper for Dagger from a single BridgeContentsItemMapper. That dependency comes
 * from a Provider and is requested only when get() runs.
 */
package com.naver.series.data.mapper.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BridgeDataMapper_Factory implements Factory<BridgeDataMapper> {
  /**
   * Calling get() on this Provider may in turn trigger the eight-dependency
   * BridgeContentsItemMapper factory, so the cost of building one is paid inside get().
   */
  private final Provider<BridgeContentsItemMapper> bridgeContentsItemMapperProvider;

  public BridgeDataMapper_Factory(
      Provider<BridgeContentsItemMapper> bridgeContentsItemMapperProvider) {
    this.bridgeContentsItemMapperProvider = bridgeContentsItemMapperProvider;
  }

  @Override
  public BridgeDataMapper get() {
    return newInstance(bridgeContentsItemMapperProvider.get());
  }

  /**
   * Static path for callers that already have a BridgeContentsItemMapper; get() feeds it the
   * Provider's result.
   */
  public static BridgeDataMapper newInstance(
      BridgeContentsItemMapper bridgeContentsItemMapper) {
    return new BridgeDataMapper(bridgeContentsItemMapper);
  }
}
