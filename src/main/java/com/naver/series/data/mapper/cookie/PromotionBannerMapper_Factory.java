/*
 * Supplies PromotionBannerMapper objects built around an IntegrationLogMapper taken from a
 * provider field, for use by consumers such as the cookie shop package mapper.
 */
package com.naver.series.data.mapper.cookie;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PromotionBannerMapper_Factory implements Factory<PromotionBannerMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public PromotionBannerMapper get() {
    // The log mapper is looked up when get() runs, not when the factory is created.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static PromotionBannerMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new PromotionBannerMapper(integrationLogMapper);
  }
}
