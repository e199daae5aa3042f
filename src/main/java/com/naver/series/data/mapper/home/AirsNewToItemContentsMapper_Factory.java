/*
 * Builds AirsNewToItemContentsMapper instances for Dagger from eight injected providers, one for
 * each mapper its constructor takes. The constructor only stores the providers, and nothing is
 * resolved until get() runs. get() pulls one value from each provider and hands them to the static
 * newInstance, which calls the mapper's constructor directly. Callers that already hold the eight
 * mappers can call newInstance themselves and bypass the providers.
 */
package com.naver.series.data.mapper.home;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.PromotionBadgeMapper;
import com.naver.series.data.mapper.badge.PropertyBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.badge.StateBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton value is scope metadata only: this class keeps no built mapper, so any single
 * shared instance has to come from code that wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsNewToItemContentsMapper_Factory implements Factory<AirsNewToItemContentsMapper> {
  /**
   * Each provider field feeds one constructor argument, and the eight types are all distinct, so
   * swapping two arguments would fail to compile rather than wire the wrong mapper.
   */
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  public AirsNewToItemContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.promotionBadgeMapperProvider = promotionBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
  }

  /**
   * Each call resolves all eight providers again, left to right in argument order as Java
   * evaluates arguments, and returns a newly built mapper; if any provider throws, no mapper is
   * built.
   */
  @Override
  public AirsNewToItemContentsMapper get() {
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), stateBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), extraBadgeMapperProvider.get());
  }

  /**
   * There are no null checks here; whatever the caller passes goes unchanged to the constructor.
   */
  public static AirsNewToItemContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, AgeRestrictionMapper ageRestrictionMapper,
      IntegrationLogMapper integrationLogMapper, PromotionBadgeMapper promotionBadgeMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper, StateBadgeMapper stateBadgeMapper,
      PropertyBadgeMapper propertyBadgeMapper, ExtraBadgeMapper extraBadgeMapper) {
    return new AirsNewToItemContentsMapper(stringToServiceTypeMapper, ageRestrictionMapper, integrationLogMapper, promotionBadgeMapper, rightBottomBadgeMapper, stateBadgeMapper, propertyBadgeMapper, extraBadgeMapper);
  }
}
