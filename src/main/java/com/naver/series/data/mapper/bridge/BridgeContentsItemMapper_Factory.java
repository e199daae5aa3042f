/*
 * Assembles BridgeContentsItemMapper for Dagger from eight mapper dependencies: five badge mappers
 * (state, extra, property, promotion, right-bottom), an age-restriction mapper, an integration-log
 * mapper and a string-to-service-type mapper. The constructor only stores one Provider per
 * dependency, so nothing is resolved until get() runs. get() then pulls one object from each
 * Provider and hands them to newInstance(), which passes them to the mapper's constructor in the
 * same fixed order. The Singleton scope name on the class is metadata only, and get() itself
 * caches nothing.
 */
package com.naver.series.data.mapper.bridge;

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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BridgeContentsItemMapper_Factory implements Factory<BridgeContentsItemMapper> {
  /**
   * There is one Provider field per constructor parameter of BridgeContentsItemMapper. Adding or
   * dropping a dependency means changing this field list, the constructor, get() and newInstance()
   * together.
   */
  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private final Provider<PromotionBadgeMapper> promotionBadgeMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  /**
   * The Providers are stored without being called, so no dependency object is created while the
   * factory is being built.
   */
  public BridgeContentsItemMapper_Factory(Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<PromotionBadgeMapper> promotionBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider) {
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.promotionBadgeMapperProvider = promotionBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
  }

  @Override
  public BridgeContentsItemMapper get() {
    // Java evaluates arguments left to right, so the Providers are queried in field order, state
    // badge first and service type last. If one throws, the later ones are not called and no
    // mapper is built.
    return newInstance(stateBadgeMapperProvider.get(), extraBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), promotionBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get(), stringToServiceTypeMapperProvider.get());
  }

  /**
   * All eight parameter types are distinct, so passing them in the wrong order fails to compile
   * instead of silently swapping dependencies.
   */
  public static BridgeContentsItemMapper newInstance(StateBadgeMapper stateBadgeMapper,
      ExtraBadgeMapper extraBadgeMapper, PropertyBadgeMapper propertyBadgeMapper,
      PromotionBadgeMapper promotionBadgeMapper, RightBottomBadgeMapper rightBottomBadgeMapper,
      AgeRestrictionMapper ageRestrictionMapper, IntegrationLogMapper integrationLogMapper,
      StringToServiceTypeMapper stringToServiceTypeMapper) {
    return new BridgeContentsItemMapper(stateBadgeMapper, extraBadgeMapper, propertyBadgeMapper, promotionBadgeMapper, rightBottomBadgeMapper, ageRestrictionMapper, integrationLogMapper, stringToServiceTypeMapper);
  }
}
