/*
 * Builds RightContentsMapper instances for Dagger from providers of StringToServiceTypeMapper,
 * StateBadgeMapper, PropertyBadgeMapper and AgeRestrictionMapper. The constructor only keeps the
 * providers. get() resolves all four, and newInstance hands the results to the mapper's
 * constructor.
 */
package com.naver.series.data.mapper.locker;

import com.naver.series.data.mapper.badge.PropertyBadgeMapper;
import com.naver.series.data.mapper.badge.StateBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * This is scope metadata only: the factory holds no built mapper, so a single shared instance must
 * come from whatever wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RightContentsMapper_Factory implements Factory<RightContentsMapper> {
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  public RightContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
  }

  /**
   * Each call asks all four providers in argument order and returns a newly built mapper; nothing
   * is cached between calls.
   */
  @Override
  public RightContentsMapper get() {
    return newInstance(stringToServiceTypeMapperProvider.get(), stateBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), ageRestrictionMapperProvider.get());
  }

  /**
   * The parameters follow the constructor's order, which differs from
   * FavoriteContentsMapper_Factory: here age restriction comes last, after the badge mappers.
   */
  public static RightContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, StateBadgeMapper stateBadgeMapper,
      PropertyBadgeMapper propertyBadgeMapper, AgeRestrictionMapper ageRestrictionMapper) {
    return new RightContentsMapper(stringToServiceTypeMapper, stateBadgeMapper, propertyBadgeMapper, ageRestrictionMapper);
  }
}
