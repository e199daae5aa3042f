/*
 * Builds ShortCutItemsMapper objects for Dagger from two dependencies, ShortCutMapper and
 * IntegrationLogMapper. get resolves both providers and hands the values to newInstance.
 */
package com.naver.series.data.mapper.search;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShortCutItemsMapper_Factory implements Factory<ShortCutItemsMapper> {
  private Provider<ShortCutMapper> shortCutMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public ShortCutItemsMapper get() {
    // A new mapper comes back on every call. The shortcut mapper is resolved before
    // IntegrationLogMapper, so if the first provider throws, the second is never asked.
    return newInstance(shortCutMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static ShortCutItemsMapper newInstance(ShortCutMapper shortCutMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new ShortCutItemsMapper(shortCutMapper, integrationLogMapper);
  }
}
