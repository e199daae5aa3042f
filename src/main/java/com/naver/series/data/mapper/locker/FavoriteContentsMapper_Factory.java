/*
 * Builds FavoriteContentsMapper instances for Dagger from five providers: one for service type,
 * one for age restriction and three for badge mappers. The constructor just keeps the providers.
 * get() resolves each one in parameter order and passes the results to the static newInstance,
 * which calls the mapper's constructor. Callers that already hold the five mappers can use
 * newInstance directly and skip the providers.
 */
package com.naver.series.data.mapper.locker;

import com.naver.series.data.mapper.badge.PromotionBadgeMapper;
import com.naver.series.data.mapper.badge.PropertyBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This scope metadata is informational only; the factory itself never stores the mapper it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteContentsMapper_Factory implements Factory<FavoriteContentsMapper> {
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  public FavoriteContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.promotionBadgeMapperProvider = promotionBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
  }

  /**
   * Every call invokes all five providers, left to right, and returns a newly built mapper; if a
   * provider throws, no mapper is built.
   */
  @Override
  public FavoriteContentsMapper get() {
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), propertyBadgeMapperProvider.get());
  }

  /**
   * Arguments are passed in the order the constructor declares them, with no null checks in
   * between.
   */
  public static FavoriteContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, AgeRestrictionMapper ageRestrictionMapper,
      PromotionBadgeMapper promotionBadgeMapper, RightBottomBadgeMapper rightBottomBadgeMapper,
      PropertyBadgeMapper propertyBadgeMapper) {
    return new FavoriteContentsMapper(stringToServiceTypeMapper, ageRestrictionMapper, promotionBadgeMapper, rightBottomBadgeMapper, propertyBadgeMapper);
  }
}
