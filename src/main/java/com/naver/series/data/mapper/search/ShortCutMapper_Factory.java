/*
 * Supplies ShortCutMapper objects to Dagger, constructing each one with the IntegrationLogMapper
 * taken from its provider when get is called.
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
public final class ShortCutMapper_Factory implements Factory<ShortCutMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public ShortCutMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Static route to the same constructor for code that already holds an IntegrationLogMapper.
   */
  public static ShortCutMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new ShortCutMapper(integrationLogMapper);
  }
}
