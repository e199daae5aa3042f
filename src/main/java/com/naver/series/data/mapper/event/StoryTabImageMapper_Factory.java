/*
 * Supplies StoryTabImageMapper to Dagger. get() resolves the integration-log provider, and
 * newInstance() passes that one dependency to the mapper's constructor.
 */
package com.naver.series.data.mapper.event;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class StoryTabImageMapper_Factory implements Factory<StoryTabImageMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public StoryTabImageMapper get() {
    // The provider is queried on every call, and a new image mapper is returned each time.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static StoryTabImageMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new StoryTabImageMapper(integrationLogMapper);
  }
}
