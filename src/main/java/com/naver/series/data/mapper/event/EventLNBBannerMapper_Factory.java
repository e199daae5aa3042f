/*
 * Creates EventLNBBannerMapper for Dagger from an integration-log mapper and an event banner
 * content mapper. Either create() or the public constructor captures the two providers. get()
 * resolves them, and newInstance() passes them to the mapper's constructor with the log mapper
 * first.
 */
package com.naver.series.data.mapper.event;

import com.naver.series.data.mapper.analytics.IntegrationLogMapper;
import com.naver.series.data.mapper.common.EventBannerContentMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EventLNBBannerMapper_Factory implements Factory<EventLNBBannerMapper> {
  private Provider<IntegrationLogMapper> integrationLogMapperProvider;

  private Provider<EventBannerContentMapper> eventBannerContentMapperProvider;

  /**
   * Stores both providers as received. Neither one is resolved until get() runs.
   */
  public EventLNBBannerMapper_Factory(Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<EventBannerContentMapper> eventBannerContentMapperProvider) {
    this.integrationLogMapperProvider = integrationLogMapperProvider;
    this.eventBannerContentMapperProvider = eventBannerContentMapperProvider;
  }

  public static EventLNBBannerMapper_Factory create(
      Provider<IntegrationLogMapper> integrationLogMapperProvider,
      Provider<EventBannerContentMapper> eventBannerContentMapperProvider) {
    return new EventLNBBannerMapper_Factory(integrationLogMapperProvider, eventBannerContentMapperProvider);
  }

  @Override
  public EventLNBBannerMapper get() {
    // Each call resolves both providers again and builds a new mapper, because the factory holds
    // no instance.
    return newInstance(integrationLogMapperProvider.get(), eventBannerContentMapperProvider.get());
  }

  public static EventLNBBannerMapper newInstance(IntegrationLogMapper integrationLogMapper,
      EventBannerContentMapper eventBannerContentMapper) {
    // Argument order matches the constructor: the log mapper first, then the banner content
    // mapper.
    return new EventLNBBannerMapper(integrationLogMapper, eventBannerContentMapper);
  }
}
