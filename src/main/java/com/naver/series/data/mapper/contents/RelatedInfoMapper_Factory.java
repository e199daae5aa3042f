/*
 * Supplies RelatedInfoMapper objects to Dagger. The factory is made through its public constructor
 * with an IntegrationLogMapper provider. get() resolves that provider on each call and builds a
 * new mapper from the result.
 */
package com.naver.series.data.mapper.contents;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RelatedInfoMapper_Factory implements Factory<RelatedInfoMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  /**
   * Public constructor with no create() companion, so callers instantiate the factory directly.
   */
  public RelatedInfoMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public RelatedInfoMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Builds the mapper from a ready IntegrationLogMapper. get() reaches the constructor only
   * through this method.
   */
  public static RelatedInfoMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new RelatedInfoMapper(integrationLogMapper);
  }
}
