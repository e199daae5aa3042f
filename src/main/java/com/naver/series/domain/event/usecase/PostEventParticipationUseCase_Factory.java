/*
 * Builds PostEventParticipationUseCase instances for dependency injection from an
 * EventDetailRepository and an EventParticipationRepository. Both are drawn from stored providers
 * each time get() runs and forwarded to the use case constructor.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.domain.repository.common.EventParticipationRepository;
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
public final class PostEventParticipationUseCase_Factory implements Factory<PostEventParticipationUseCase> {
  private final Provider<EventDetailRepository> eventDetailRepositoryProvider;

  private final Provider<EventParticipationRepository> eventParticipationRepositoryProvider;

  // Both providers are kept unresolved, so neither repository is created when the factory itself
  // is built.
  public PostEventParticipationUseCase_Factory(
      Provider<EventDetailRepository> eventDetailRepositoryProvider,
      Provider<EventParticipationRepository> eventParticipationRepositoryProvider) {
    this.eventDetailRepositoryProvider = eventDetailRepositoryProvider;
    this.eventParticipationRepositoryProvider = eventParticipationRepositoryProvider;
  }

  @Override
  public PostEventParticipationUseCase get() {
    // Arguments resolve left to right, event detail first and then participation, and a new use
    // case comes back on every call.
    return newInstance(eventDetailRepositoryProvider.get(), eventParticipationRepositoryProvider.get());
  }

  // Lets callers holding both repositories construct the use case without providers.
  public static PostEventParticipationUseCase newInstance(
      EventDetailRepository eventDetailRepository,
      EventParticipationRepository eventParticipationRepository) {
    return new PostEventParticipationUseCase(eventDetailRepository, eventParticipationRepository);
  }
}
