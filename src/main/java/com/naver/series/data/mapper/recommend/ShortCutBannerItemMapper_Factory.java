/*
 * Supplies ShortCutBannerItemMapper instances to Dagger. Each get fetches IntegrationLogMapper
 * from its provider and passes it to the static newInstance, which does the actual construction.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ShortCutBannerItemMapper_Factory implements Factory<ShortCutBannerItemMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public ShortCutBannerItemMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Usable directly when the caller already has an IntegrationLogMapper in hand.
   */
  public static ShortCutBannerItemMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new ShortCutBannerItemMapper(integrationLogMapper);
  }
}
