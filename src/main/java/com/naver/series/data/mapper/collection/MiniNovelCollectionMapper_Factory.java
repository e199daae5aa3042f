/*
 * Supplies MiniNovelCollectionMapper objects to Dagger. It takes the same
 * BridgeCollectionItemMapper dependency type as BridgeCollectionMapper_Factory. get() resolves the
 * stored Provider and hands the item mapper to newInstance(), which calls the constructor.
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
public final class MiniNovelCollectionMapper_Factory implements Factory<MiniNovelCollectionMapper> {
  private final Provider<BridgeCollectionItemMapper> bridgeCollectionItemMapperProvider;

  public MiniNovelCollectionMapper_Factory(
      Provider<BridgeCollectionItemMapper> bridgeCollectionItemMapperProvider) {
    this.bridgeCollectionItemMapperProvider = bridgeCollectionItemMapperProvider;
  }

  @Override
  public MiniNovelCollectionMapper get() {
    // A new MiniNovelCollectionMapper is made per call. The item mapper inside it is fresh or
    // shared, depending on the Provider's scope.
    return newInstance(bridgeCollectionItemMapperProvider.get());
  }

  public static MiniNovelCollectionMapper_Factory create(
      Provider<BridgeCollectionItemMapper> bridgeCollectionItemMapperProvider) {
    return new MiniNovelCollectionMapper_Factory(bridgeCollectionItemMapperProvider);
  }

  public static MiniNovelCollectionMapper newInstance(
      BridgeCollectionItemMapper bridgeCollectionItemMapper) {
    return new MiniNovelCollectionMapper(bridgeCollectionItemMapper);
  }
}
