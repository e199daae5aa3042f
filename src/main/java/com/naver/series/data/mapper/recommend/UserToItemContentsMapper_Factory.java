/*
 * Creates UserToItemContentsMapper objects for Dagger out of six dependencies: a service-type
 * string mapper, an age restriction mapper, IntegrationLogMapper and three badge mappers. get
 * resolves each provider once per call and forwards the values, in a fixed order, to newInstance,
 * which calls the mapper's constructor. No instance is kept here, so every get yields a new mapper
 * even though ScopeMetadata marks it Singleton.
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

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UserToItemContentsMapper_Factory implements Factory<UserToItemContentsMapper> {
  private Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<RightBottomBadgeMapper> rightBottomBadgeMapperProvider;

  private Provider<PropertyBadgeMapper> propertyBadgeMapperProvider;

  private Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  @Override
  public UserToItemContentsMapper get() {
    // Providers are resolved left to right in this order; if one throws, the later ones are never
    // asked and no mapper is built.
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get(), rightBottomBadgeMapperProvider.get(), propertyBadgeMapperProvider.get(), extraBadgeMapperProvider.get());
  }

  public static UserToItemContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, AgeRestrictionMapper ageRestrictionMapper,
      IntegrationLogMapper integrationLogMapper, RightBottomBadgeMapper rightBottomBadgeMapper,
      PropertyBadgeMapper propertyBadgeMapper, ExtraBadgeMapper extraBadgeMapper) {
    return new UserToItemContentsMapper(stringToServiceTypeMapper, ageRestrictionMapper, integrationLogMapper, rightBottomBadgeMapper, propertyBadgeMapper, extraBadgeMapper);
  }
}
