/*
 * Supplies PassPaybackMapper objects to Dagger's graph from seven mappers: age restriction, extra
 * badge, integration log, string-to-service-type, and the state, property and right-bottom badge
 * mappers. The constructor only stores providers; get() resolves all seven, and newInstance
 * forwards them to the constructor. The resulting mapper is one of the two inputs that
 * AirsCrmMapper_Factory requests, so resolving an AirsCrmMapper through that factory can pull in
 * this whole seven-mapper chain.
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
 * The singleton marker is metadata, and get() still builds a new mapper each time it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PassPaybackMapper_Factory implements Factory<PassPaybackMapper> {
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private final Provider<StateBadgeMapper> stateBadgeMapperProvider;

  private final Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private final Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  /**
   * The parameters follow a different order from the legend mapper factory, which needs the same
   * seven types. An argument list from one cannot be copied into the other.
   */
  public PassPaybackMapper_Factory(Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<StateBadgeMapper> stateBadgeMapperProvider,
      Provider<PropertyBadgeMapper> propertyBadgeMapperProvider,
      Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.stateBadgeMapperProvider = stateBadgeMapperProvider;
    this.propertyBadgeMapperProvider = propertyBadgeMapperProvider;
    this.rightBottomBadgeMapperProvider = rightBottomBadgeMapperProvider;
  }

  @Override
  public PassPaybackMapper get() {
    // The seven providers are resolved left to right in this one expression. If one throws, the
    // later providers are not queried and no mapper is returned.
    return newInstance(ageRestrictionMapperProvider.get(), extraBadgeMapperProvider.get(), integrationLogMapperProvider.get(), stringToServiceTypeMapperProvider.get(), stateBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), rightBottomBadgeMapperProvider.get());
  }

  public static PassPaybackMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      ExtraBadgeMapper extraBadgeMapper, IntegrationLogMapper integrationLogMapper,
      StringToServiceTypeMapper stringToServiceTypeMapper, StateBadgeMapper stateBadgeMapper,
      PropertyBadgeMapper propertyBadgeMapper, RightBottomBadgeMapper rightBottomBadgeMapper) {
    // Each argument must sit at the matching constructor position. Because the types differ, the
    // compiler rejects a swapped pair of unrelated types.
    return new PassPaybackMapper(ageRestrictionMapper, extraBadgeMapper, integrationLogMapper, stringToServiceTypeMapper, stateBadgeMapper, propertyBadgeMapper, rightBottomBadgeMapper);
  }
}
