/*
 * Supplies StoryTabSubContentsMapper to Dagger from an age restriction mapper and an
 * integration-log mapper. get() resolves both providers, and newInstance() hands them to the
 * constructor.
 */
package com.naver.series.data.mapper.event;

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
public final class StoryTabSubContentsMapper_Factory implements Factory<StoryTabSubContentsMapper> {
  private Provider<AgeRestrictionMapper> ageRestrictionMapperProvider;

  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public StoryTabSubContentsMapper get() {
    // Age restriction is fetched before the log mapper, which matches the constructor's parameter
    // order. Each call builds a new mapper.
    return newInstance(ageRestrictionMapperProvider.get(), integrationLogMapperProvider.get());
  }

  public static StoryTabSubContentsMapper newInstance(
      AgeRestrictionMapper ageRestrictionMapper, IntegrationLogMapper integrationLogMapper) {
    // Forwards both instances unchanged, so the mapper can also be created directly from ready
    // instances.
    return new StoryTabSubContentsMapper(ageRestrictionMapper, integrationLogMapper);
  }
}
