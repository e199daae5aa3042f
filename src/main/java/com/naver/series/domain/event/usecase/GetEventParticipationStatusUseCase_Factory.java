/*
 * Provides GetEventParticipationStatusUseCase instances for dependency injection by resolving an
 * EventDetailRepository from its provider and handing it to the use case constructor.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.domain.repository.event.EventDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEventParticipationStatusUseCase_Factory implements Factory<GetEventParticipationStatusUseCase> {
  private final Provider<EventDetailRepository> eventDetailRepositoryProvider;

  public GetEventParticipationStatusUseCase_Factory(
      Provider<EventDetailRepository> eventDetailRepositoryProvider) {
    this.eventDetailRepositoryProvider = eventDetailRepositoryProvider;
  }

  @Override
  public GetEventParticipationStatusUseCase get() {
    // The provider is consulted on each call and a new use case results every time, so any sharing
    // of the repository depends only on the provider.
    return newInstance(eventDetailRepositoryProvider.get());
  }

  public static GetEventParticipationStatusUseCase newInstance(
      EventDetailRepository eventDetailRepository) {
    return new GetEventParticipationStatusUseCase(eventDetailRepository);
  }
}
