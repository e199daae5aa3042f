/*
 * Supplies EventBannerContentMapper objects to Dagger. Its one dependency, an
 * IntegrationLogMapper, comes from a provider that is read only when get() runs. Each call builds
 * a new mapper.
 */
package com.naver.series.data.mapper.common;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventBannerContentMapper_Factory implements Factory<EventBannerContentMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  @Override
  public EventBannerContentMapper get() {
    return newInstance(integrationLogMapperProvider.get());
  }

  /**
   * Static path that bypasses the provider, so a caller that already holds an IntegrationLogMapper
   * can build the mapper directly.
   */
  public static EventBannerContentMapper newInstance(
      IntegrationLogMapper integrationLogMapper) {
    return new EventBannerContentMapper(integrationLogMapper);
  }
}
