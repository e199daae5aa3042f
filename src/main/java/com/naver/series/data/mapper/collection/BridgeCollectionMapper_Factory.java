/*
 * Supplies BridgeCollectionMapper objects to Dagger, each built around a
 * BridgeCollectionItemMapper taken from the stored Provider. get() resolves that Provider and
 * delegates to newInstance(). create() wraps a given Provider in a new factory.
 */
package com.naver.series.data.mapper.collection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BridgeCollectionMapper_Factory implements Factory<BridgeCollectionMapper> {
  private final Provider<BridgeCollectionItemMapper> bridgeCollectionItemMapperProvider;

  public BridgeCollectionMapper_Factory(
      Provider<BridgeCollectionItemMapper> bridgeCollectionItemMapperProvider) {
    this.bridgeCollectionItemMapperProvider = bridgeCollectionItemMapperProvider;
  }

  @Override
  public BridgeCollectionMapper get() {
    // The Provider is resolved on each call, so whether separate BridgeCollectionMapper objects
    // share one item mapper depends on how that Provider is scoped.
    return newInstance(bridgeCollectionItemMapperProvider.get());
  }

  public static BridgeCollectionMapper_Factory create(
      Provider<BridgeCollectionItemMapper> bridgeCollectionItemMapperProvider) {
    return new BridgeCollectionMapper_Factory(bridgeCollectionItemMapperProvider);
  }

  public static BridgeCollectionMapper newInstance(
      BridgeCollectionItemMapper bridgeCollectionItemMapper) {
    return new BridgeCollectionMapper(bridgeCollectionItemMapper);
  }
}
