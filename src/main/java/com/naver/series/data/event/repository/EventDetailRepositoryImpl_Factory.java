/*
 * Builds EventDetailRepositoryImpl instances for Dagger from one SeriesApiService and four event
 * mappers, each reached through a provider. The constructor only stores the five providers, so
 * nothing is resolved until get() runs. get() then asks each provider in turn and hands the
 * results to newInstance, which does the actual construction.
 */
package com.naver.series.data.event.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.event.EventDetailMapper;
import com.naver.series.data.mapper.event.EventParticipationMapper;
import com.naver.series.data.mapper.event.RandomEventMapper;
import com.naver.series.data.mapper.event.TicketEventResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks this binding as unscoped, and get() keeps no reference to what it
 * builds. Every call therefore produces a fresh repository from whatever the providers return at
 * that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class EventDetailRepositoryImpl_Factory implements Factory<EventDetailRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<EventDetailMapper> eventDetailMapperProvider;

  private final Provider<TicketEventResultMapper> ticketEventResultMapperProvider;

  private final Provider<RandomEventMapper> randomEventMapperProvider;

  private final Provider<EventParticipationMapper> eventParticipationMapperProvider;

  public EventDetailRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<EventDetailMapper> eventDetailMapperProvider,
      Provider<TicketEventResultMapper> ticketEventResultMapperProvider,
      Provider<RandomEventMapper> randomEventMapperProvider,
      Provider<EventParticipationMapper> eventParticipationMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.eventDetailMapperProvider = eventDetailMapperProvider;
    this.ticketEventResultMapperProvider = ticketEventResultMapperProvider;
    this.randomEventMapperProvider = randomEventMapperProvider;
    this.eventParticipationMapperProvider = eventParticipationMapperProvider;
  }

  @Override
  public EventDetailRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor order. If
    // one throws, the later providers are not called and no repository is created.
    return newInstance(serviceProvider.get(), eventDetailMapperProvider.get(), ticketEventResultMapperProvider.get(), randomEventMapperProvider.get(), eventParticipationMapperProvider.get());
  }

  // Static entry point that builds the repository straight from already-resolved dependencies, so
  // callers that hold the objects can skip the providers.
  public static EventDetailRepositoryImpl newInstance(SeriesApiService service,
      EventDetailMapper eventDetailMapper, TicketEventResultMapper ticketEventResultMapper,
      RandomEventMapper randomEventMapper, EventParticipationMapper eventParticipationMapper) {
    return new EventDetailRepositoryImpl(service, eventDetailMapper, ticketEventResultMapper, randomEventMapper, eventParticipationMapper);
  }
}
