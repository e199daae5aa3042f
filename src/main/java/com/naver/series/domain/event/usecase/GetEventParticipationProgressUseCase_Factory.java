/*
 * Supplies GetEventParticipationProgressUseCase objects for dependency injection, resolving one
 * EventParticipationRepository per request and passing it to the use case constructor.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.domain.repository.common.EventParticipationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata record no scope and no qualifier, which matches get()
 * building a new use case on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEventParticipationProgressUseCase_Factory implements Factory<GetEventParticipationProgressUseCase> {
  private final Provider<EventParticipationRepository> eventParticipationRepositoryProvider;

  public GetEventParticipationProgressUseCase_Factory(
      Provider<EventParticipationRepository> eventParticipationRepositoryProvider) {
    this.eventParticipationRepositoryProvider = eventParticipationRepositoryProvider;
  }

  @Override
  public GetEventParticipationProgressUseCase get() {
    return newInstance(eventParticipationRepositoryProvider.get());
  }

  public static GetEventParticipationProgressUseCase newInstance(
      EventParticipationRepository eventParticipationRepository) {
    // Direct construction path for callers that already own a repository.
    return new GetEventParticipationProgressUseCase(eventParticipationRepository);
  }
}
