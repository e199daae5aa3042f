/*
 * Supplies AirsItemToItemContentsMapper objects to Dagger's graph from four collaborators: an
 * age-restriction mapper, an extra-badge mapper, an integration-log mapper and a
 * string-to-service-type mapper. The constructor only keeps the four providers, and nothing is
 * fetched until get() resolves each provider and forwards the results to newInstance. A caller
 * that already holds the four mappers can use newInstance on its own.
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
 * The singleton marker is metadata read by the graph. The factory keeps no built mapper, so one
 * shared instance depends on caching placed around it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AirsItemToItemContentsMapper_Factory implements Factory<AirsItemToItemContentsMapper> {
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<ExtraBadgeMapper> extraBadgeMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private final Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider;

  public AirsItemToItemContentsMapper_Factory(Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<ExtraBadgeMapper> extraBadgeMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<StringToServiceTypeMapper> stringToServiceTypeMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.extraBadgeMapperProvider = extraBadgeMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.stringToServiceTypeMapperProvider = stringToServiceTypeMapperProvider;
  }

  @Override
  public AirsItemToItemContentsMapper get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the call stops before the later providers run.
    return newInstance(ageRestrictionMapperProvider.get(), extraBadgeMapperProvider.get(), integrationLogMapperProvider.get(), stringToServiceTypeMapperProvider.get());
  }

  public static AirsItemToItemContentsMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      ExtraBadgeMapper extraBadgeMapper, IntegrationLogMapper integrationLogMapper,
      StringToServiceTypeMapper stringToServiceTypeMapper) {
    return new AirsItemToItemContentsMapper(ageRestrictionMapper, extraBadgeMapper, integrationLogMapper, stringToServiceTypeMapper);
  }
}
