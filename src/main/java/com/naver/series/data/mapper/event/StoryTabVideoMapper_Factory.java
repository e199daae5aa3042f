/*
 * Supplies StoryTabVideoMapper to Dagger. Either create() or the constructor captures an
 * integration-log provider; get() resolves it, and newInstance() passes it to the mapper's
 * constructor.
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
public final class StoryTabVideoMapper_Factory implements Factory<StoryTabVideoMapper> {
  /**
   * Final and set once in the constructor, so a given factory always resolves from the same
   * provider.
   */
  private final Provider<IntegrationLogMapper> integrationLogMapperProvider;

  public StoryTabVideoMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
  }

  public static StoryTabVideoMapper_Factory create(
      Provider<IntegrationLogMapper> integrationLogMapperProvider) {
    // Returns a new factory on each call, wrapping the given provider without resolving it.
    return new StoryTabVideoMapper_Factory(integrationLogMapperProvider);
  }

  @Override
  public StoryTabVideoMapper get() {
    // Resolves the log mapper on each call and returns a new video mapper.
    return newInstance(integrationLogMapperProvider.get());
  }

  public static StoryTabVideoMapper newInstance(IntegrationLogMapper integrationLogMapper) {
    return new StoryTabVideoMapper(integrationLogMapper);
  }
}
