/*
 * Supplies EventParticipationRepositoryImpl to Dagger. The constructor keeps providers for a
 * SeriesApiService and an EventParticipationProgressMapper, and each get() resolves them in that
 * order and passes them to newInstance, which calls the repository constructor.
 */
package com.naver.series.data.common.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.event.EventParticipationProgressMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class EventParticipationRepositoryImpl_Factory implements Factory<EventParticipationRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<EventParticipationProgressMapper> mapperProvider;

  public EventParticipationRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<EventParticipationProgressMapper> mapperProvider) {
    this.serviceProvider = serviceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public EventParticipationRepositoryImpl get() {
    return newInstance(serviceProvider.get(), mapperProvider.get());
  }

  /**
   * Lets callers holding a service and mapper build the repository directly, bypassing the
   * providers.
   */
  public static EventParticipationRepositoryImpl newInstance(SeriesApiService service,
      EventParticipationProgressMapper mapper) {
    return new EventParticipationRepositoryImpl(service, mapper);
  }
}
