/*
 * Supplies FrontBannerMapper objects to Dagger's graph from one IntegrationLogMapper, which get()
 * resolves and newInstance passes to the constructor.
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
public final class FrontBannerMapper_Factory implements Factory<FrontBannerMapper> {
  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public FrontBannerMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public FrontBannerMapper get() {
    // This has the same shape as the curation banner factory: one provider, resolved lazily, and a
    // new mapper per call.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static FrontBannerMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new FrontBannerMapper(integrationLogMapper);
  }
}
