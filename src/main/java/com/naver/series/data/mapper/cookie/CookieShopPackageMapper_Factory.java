/*
 * Builds CookieShopPackageMapper objects from two dependencies, a PromotionBannerMapper and an
 * AutoPassMenuMapper, each taken from its own provider. Both of those mappers have their own
 * factories in this package, so this type composes the banner and auto-pass menu mappers.
 */
package com.naver.series.data.mapper.cookie;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieShopPackageMapper_Factory implements Factory<CookieShopPackageMapper> {
  private Provider<PromotionBannerMapper> promotionBannerMapperProvider;

  private Provider<AutoPassMenuMapper> autoPassMenuMapperProvider;

  public CookieShopPackageMapper_Factory(
      Provider<PromotionBannerMapper> promotionBannerMapperProvider,
      Provider<AutoPassMenuMapper> autoPassMenuMapperProvider) {
    this.promotionBannerMapperProvider = promotionBannerMapperProvider;
    this.autoPassMenuMapperProvider = autoPassMenuMapperProvider;
  }

  @Override
  public CookieShopPackageMapper get() {
    // Java evaluates arguments left to right, so the banner provider is queried before the
    // auto-pass provider, and the values must match the constructor's parameter order.
    return newInstance(promotionBannerMapperProvider.get(), autoPassMenuMapperProvider.get());
  }

  public static CookieShopPackageMapper newInstance(
      PromotionBannerMapper promotionBannerMapper, AutoPassMenuMapper autoPassMenuMapper) {
    return new CookieShopPackageMapper(promotionBannerMapper, autoPassMenuMapper);
  }
}
