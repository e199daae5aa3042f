/*
 * Supplies ItemToItemContentsMapper objects to Dagger's graph from six mappers:
 * string-to-service-type, age restriction, integration log, and the extra, right-bottom and
 * property badge mappers. The providers are kept as given and resolved only in get(), and
 * newInstance forwards the results unchanged to the constructor. Compared with the Airs
 * item-to-item factory, it adds the right-bottom and property badge mappers and orders its
 * parameters differently, so the two argument lists are not interchangeable.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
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
 * Singleton scope is declared as graph metadata. The factory keeps no built mapper, so sharing one
 * instance relies on a cache outside it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ItemToItemContentsMapper_Factory implements Factory<ItemToItemContentsMapper> {
  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private final Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  /**
   * The providers are assigned without checks. A null provider fails only later, when get() calls
   * it.
   */
  public ItemToItemContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
  }

  @Override
  public ItemToItemContentsMapper get() {
    // Arguments are evaluated left to right, so the six providers are queried in field order. A
    // throwing provider stops the build before the rest run.
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get(), extraBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get(), propertyBadgeMapperProvider.get());
  }

  public static ItemToItemContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, AgeRestrictionMapper ageRestrictionMapper,
      IntegrationLogMapper integrationLogMapper, ExtraBadgeMapper extraBadgeMapper,
      RightBottomBadgeMapper rightBottomBadgeMapper, PropertyBadgeMapper propertyBadgeMapper) {
    return new ItemToItemContentsMapper(stringToServiceTypeMapper, ageRestrictionMapper, integrationLogMapper, extraBadgeMapper, rightBottomBadgeMapper, propertyBadgeMapper);
  }
}
