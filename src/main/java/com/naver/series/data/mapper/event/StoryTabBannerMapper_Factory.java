/*
 * Supplies StoryTabBannerMapper to Dagger. get() resolves the integration-log provider, and
 * newInstance() passes that single dependency to the mapper's constructor.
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
public final class StoryTabBannerMapper_Factory implements Factory<StoryTabBannerMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public StoryTabBannerMapper get() {
    // The log mapper is fetched at call time, so each get() returns a newly built banner mapper.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static StoryTabBannerMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new StoryTabBannerMapper(integrationLogMapper);
  }
}
