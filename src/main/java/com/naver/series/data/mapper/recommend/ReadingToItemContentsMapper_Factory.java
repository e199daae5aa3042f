/*
 * Supplies ReadingToItemContentsMapper objects to Dagger's graph from five mappers:
 * string-to-service-type, age restriction, integration log, right-bottom badge and extra badge.
 * get() resolves the providers in that order, and newInstance hands the five results to the
 * constructor unchanged. Unlike the item-to-item factory, it takes no property badge mapper and
 * lists the right-bottom badge mapper before the extra badge mapper.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is only declared here, and the factory itself keeps nothing between calls.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReadingToItemContentsMapper_Factory implements Factory<ReadingToItemContentsMapper> {
  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  /**
   * The providers are stored without null checks, so a null provider is noticed only when get()
   * calls it.
   */
  public ReadingToItemContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
  }

  @Override
  public ReadingToItemContentsMapper get() {
    // Each call resolves all five providers afresh and builds a new mapper, so callers that need
    // one shared instance must cache it.
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get(), rightBottomBadgeMapperProvider.get(), extraBadgeMapperProvider.get());
  }

  public static ReadingToItemContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, AgeRestrictionMapper ageRestrictionMapper,
      IntegrationLogMapper integrationLogMapper, RightBottomBadgeMapper rightBottomBadgeMapper,
      ExtraBadgeMapper extraBadgeMapper) {
    return new ReadingToItemContentsMapper(stringToServiceTypeMapper, ageRestrictionMapper, integrationLogMapper, rightBottomBadgeMapper, extraBadgeMapper);
  }
}
