/*
 * Supplies RemindItemMapper objects to Dagger's graph from an AgeRestrictionMapper and an
 * IntegrationLogMapper. get() resolves both, and newInstance passes them to the constructor in
 * that order.
 */
package com.naver.series.data.mapper.recommend;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.contents.AgeRestrictionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RemindItemMapper_Factory implements Factory<RemindItemMapper> {
  private final Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public RemindItemMapper_Factory(Provider<AgeRestrictionMapper> ageRestrictionMapperProvider,
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.ageRestrictionMapperProvider = ageRestrictionMapperProvider;
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  @Override
  public RemindItemMapper get() {
    // The age-restriction provider is queried before the log provider. Each call yields a new
    // RemindItemMapper, since the factory caches nothing.
    return newInstance(ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static RemindItemMapper newInstance(AgeRestrictionMapper ageRestrictionMapper,
      IntegrationLogMapper integrationLogMapper) {
    return new RemindItemMapper(ageRestrictionMapper, integrationLogMapper);
  }
}
