/*
 * Builds AutoPassBannerMapper instances for Dagger from providers of PromotionBannerMapper and
 * AutoPassMenuMapper, both from the cookie mapper package. The constructor stores the two
 * providers. get() resolves them in order, and newInstance passes the results to the mapper's
 * constructor.
 */
package com.naver.series.data.mapper.my;

import com.naver.series.data.mapper.cookie.AutoPassMenuMapper;
import com.naver.series.data.mapper.cookie.PromotionBannerMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AutoPassBannerMapper_Factory implements Factory<AutoPassBannerMapper> {
  private Provider<PromotionBannerMapper> promotionBannerMapperProvider;

  private Provider<AutoPassMenuMapper> autoPassMenuMapperProvider;

  public AutoPassBannerMapper_Factory(
      Provider<PromotionBannerMapper> promotionBannerMapperProvider,
      Provider<AutoPassMenuMapper> autoPassMenuMapperProvider) {
    this.promotionBannerMapperProvider = promotionBannerMapperProvider;
    this.autoPassMenuMapperProvider = autoPassMenuMapperProvider;
  }

  /**
   * A new mapper is built on every call even though the scope metadata says Singleton, because
   * this factory does no caching.
   */
  @Override
  public AutoPassBannerMapper get() {
    return newInstance(promotionBannerMapperProvider.get(), autoPassMenuMapperProvider.get());
  }

  public static AutoPassBannerMapper newInstance(PromotionBannerMapper promotionBannerMapper,
      AutoPassMenuMapper autoPassMenuMapper) {
    return new AutoPassBannerMapper(promotionBannerMapper, autoPassMenuMapper);
  }
}
