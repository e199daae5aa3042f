/*
 * Supplies RankedContentsMapper objects to Dagger from eight mapper dependencies. It draws on the
 * same badge, logging, service-type and age-restriction mappers as ContentsMapper, without the
 * volume and unread-volume ones. create() stores one provider per dependency. get() resolves all
 * eight on each call and passes them through newInstance() to the constructor. The argument order
 * starts with the age-restriction mapper, unlike ContentsMapper, which starts with the
 * service-type mapper.
 */
package com.naver.series.data.mapper.contents.ranking;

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

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RankedContentsMapper_Factory implements Factory<RankedContentsMapper> {
  /**
   * Each provider is resolved only inside get(), never while the factory is constructed.
   */
  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private Provider<StateBadgeMapper> stateBadgeMapperProvider;

  /**
   * Private, so create() is the sole way to make this factory. The parameter order here must stay
   * aligned with create() and newInstance().
   */
  private RankedContentsMapper_Factory(Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.promotionBadgeMapperProvider = promotionBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
  }

  /**
   * Arguments are evaluated left to right, so the age-restriction provider is resolved first and
   * the state badge provider last. An exception from any provider stops the later ones from being
   * called.
   */
  @Override
  public RankedContentsMapper get() {
    return newInstance(ageRestrictionMapperProvider.get(), stringToServiceTypeMapperProvider.get(), extraBadgeMapperProvider.get(), integrationLogMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), stateBadgeMapperProvider.get());
  }

  /**
   * Forwards the eight providers unchanged and in the same order. Because all their types differ,
   * a misordered call fails to compile rather than miswiring.
   */
  public static RankedContentsMapper_Factory create(
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider) {
    return new RankedContentsMapper_Factory(ageRestrictionMapperProvider, stringToServiceTypeMapperProvider, extraBadgeMapperProvider, integrationLogMapperProvider, promotionBadgeMapperProvider, rightBottomBadgeMapperProvider, propertyBadgeMapperProvider, stateBadgeMapperProvider);
  }

  /**
   * Common end point for get() and direct callers; it expects the dependencies already resolved.
   */
  public static RankedContentsMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      StringToServiceTypeMapper stringToServiceTypeMapper, ExtraBadgeMapper extraBadgeMapper,
      IntegrationLogMapper integrationLogMapper, PromotionBadgeMapper promotionBadgeMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper, PropertyBadgeMapper propertyBadgeMapper,
      StateBadgeMapper stateBadgeMapper) {
    // Passes the mappers in RankedContentsMapper's constructor order. Changing that order means
    // updating get() and this call together.
    return new RankedContentsMapper(ageRestrictionMapper, stringToServiceTypeMapper, extraBadgeMapper, integrationLogMapper, promotionBadgeMapper, rightBottomBadgeMapper, propertyBadgeMapper, stateBadgeMapper);
  }
}
