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
public final class StoryTabVideoMapper_Factory implements Factory<StoryTabVideoMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public StoryTabVideoMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  public static StoryTabVideoMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new StoryTabVideoMapper(integrationLogMapper);
  }
}
