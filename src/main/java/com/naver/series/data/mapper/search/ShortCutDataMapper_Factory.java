/*
 * Produces ShortCutDataMapper objects for Dagger, each wrapping the ShortCutItemsMapper that its
 * provider returns when get runs.
 */
package com.naver.series.data.mapper.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShortCutDataMapper_Factory implements Factory<ShortCutDataMapper> {
  private Provider<ShortCutItemsMapper> shortCutItemsMapperProvider;

  @Override
  public ShortCutDataMapper get() {
    return newInstance(shortCutItemsMapperProvider.get());
  }

  /**
   * Direct path to the constructor for callers that already have a ShortCutItemsMapper.
   */
  public static ShortCutDataMapper newInstance(ShortCutItemsMapper shortCutItemsMapper) {
    return new ShortCutDataMapper(shortCutItemsMapper);
  }
}
