/*
 * Supplies AirsUserToItemContentsMapper objects to Dagger's graph from four mappers:
 * string-to-service-type, age restriction, integration log and extra badge. The constructor stores
 * the providers untouched, get() resolves them, and newInstance forwards the four results to the
 * mapper's constructor. The parameter order differs from the Airs item-to-item factory's, so each
 * argument list has to follow its own constructor.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.badge.ExtraBadgeMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;
import com.naver.series.data.mapper.string.StringToServiceTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded only as metadata, and this class does not keep the mapper it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsUserToItemContentsMapper_Factory implements Factory<AirsUserToItemContentsMapper> {
  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  public AirsUserToItemContentsMapper_Factory(
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider,
      Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider) {
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
  }

  @Override
  public AirsUserToItemContentsMapper get() {
    // The providers are read left to right in one expression, and a new mapper is built on every
    // call.
    return newInstance(stringToServiceTypeMapperProvider.get(), ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get(), extraBadgeMapperProvider.get());
  }

  public static AirsUserToItemContentsMapper newInstance(
      StringToServiceTypeMapper stringToServiceTypeMapper, AgeRestrictionMapper ageRestrictionMapper,
      IntegrationLogMapper integrationLogMapper, ExtraBadgeMapper extraBadgeMapper) {
    return new AirsUserToItemContentsMapper(stringToServiceTypeMapper, ageRestrictionMapper, integrationLogMapper, extraBadgeMapper);
  }
}
