/*
 * Supplies AirsLegendToItemMapper objects to Dagger's graph. It depends on seven mappers: service
 * type from strings, age restriction, four badge mappers (property, extra, right-bottom and state)
 * and integration log. The providers are stored at construction and resolved only inside get(),
 * which hands the seven results to newInstance. newInstance passes them straight to the
 * constructor in the same order.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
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
 * Marked for singleton scope in the graph, though get() itself still constructs a new mapper on
 * each call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsLegendToItemMapper_Factory implements Factory<AirsLegendToItemMapper> {
  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  /**
   * No provider is checked for null here. A null one fails with a NullPointerException only when
   * get() dereferences it.
   */
  public AirsLegendToItemMapper_Factory(Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public AirsLegendToItemMapper get() {
    // Each call resolves all seven providers afresh, left to right. Two calls therefore give two
    // distinct mappers unless the caller caches the result.
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), propertyBadgeMapperProvider.get(), extraBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), stateBadgeMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static AirsLegendToItemMapper newInstance(StringToServiceTypeMapper stringToServiceTypeMapper,
      AgeRestrictionMapper ageRestrictionMapper, PropertyBadgeMapper propertyBadgeMapper,
      ExtraBadgeMapper extraBadgeMapper, RightBottomBadgeMapper rightBottomBadgeMapper,
      StateBadgeMapper stateBadgeMapper, IntegrationLogMapper integrationLogMapper) {
    // The argument list must line up with the constructor position by position. Because the seven
    // types differ, the compiler rejects a swapped pair of unrelated types.
    return new AirsLegendToItemMapper(stringToServiceTypeMapper, ageRestrictionMapper, propertyBadgeMapper, extraBadgeMapper, rightBottomBadgeMapper, stateBadgeMapper, integrationLogMapper);
  }
}
