/*
 * Supplies CurationBannerMapper objects to Dagger's graph. get() resolves the one
 * IntegrationLogMapper provider, and newInstance passes the result to the constructor.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CurationBannerMapper_Factory implements Factory<CurationBannerMapper> {
  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public CurationBannerMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public CurationBannerMapper get() {
    // Resolving here rather than in the constructor defers creating the log mapper until a
    // CurationBannerMapper is asked for.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static CurationBannerMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new CurationBannerMapper(integrationLogMapper);
  }
}
