/*
 * Supplies MiniBannerDataMapper objects to Dagger. get() pulls an IntegrationLogMapper from the
 * stored provider at call time and hands it to the mapper's constructor. Each call builds a new
 * mapper.
 */
package com.naver.series.data.mapper.common;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MiniBannerDataMapper_Factory implements Factory<MiniBannerDataMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public MiniBannerDataMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Constructs the mapper straight from a ready IntegrationLogMapper, with no provider involved.
   */
  public static MiniBannerDataMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new MiniBannerDataMapper(integrationLogMapper);
  }
}
