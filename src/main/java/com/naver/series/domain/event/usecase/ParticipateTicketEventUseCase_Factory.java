/*
 * Supplies ParticipateTicketEventUseCase instances for dependency injection, each wrapping an
 * EventDetailRepository that a stored provider resolves at request time.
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
public final class ParticipateTicketEventUseCase_Factory implements Factory<ParticipateTicketEventUseCase> {
  private final Provider<EventDetailRepository> eventDetailRepositoryProvider;

  // Only the provider is captured, so creating the factory does not request a repository.
  public ParticipateTicketEventUseCase_Factory(
      Provider<EventDetailRepository> eventDetailRepositoryProvider) {
    this.eventDetailRepositoryProvider = eventDetailRepositoryProvider;
  }

  @Override
  public ParticipateTicketEventUseCase get() {
    // Every call resolves the provider and builds a distinct use case.
    return newInstance(eventDetailRepositoryProvider.get());
  }

  public static ParticipateTicketEventUseCase newInstance(
      EventDetailRepository eventDetailRepository) {
    return new ParticipateTicketEventUseCase(eventDetailRepository);
  }
}
