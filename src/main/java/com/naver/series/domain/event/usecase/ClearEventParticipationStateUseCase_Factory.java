/*
 * Creates ClearEventParticipationStateUseCase objects on demand for dependency injection. Each
 * request resolves an EventParticipationRepository from a stored provider and passes it to the use
 * case constructor through newInstance.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.domain.repository.common.EventParticipationRepository;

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
public final class ClearEventParticipationStateUseCase_Factory implements Factory<ClearEventParticipationStateUseCase> {
  private final Provider<EventParticipationRepository> eventParticipationRepositoryProvider;

  // Only the provider is kept, and the repository is not resolved until get() runs, so building
  // this factory creates no repository.
  public ClearEventParticipationStateUseCase_Factory(
      Provider<EventParticipationRepository> eventParticipationRepositoryProvider) {
    this.eventParticipationRepositoryProvider = eventParticipationRepositoryProvider;
  }

  @Override
  public ClearEventParticipationStateUseCase get() {
    // Each call resolves the provider again and constructs a new use case, so nothing is cached at
    // this level.
    return newInstance(eventParticipationRepositoryProvider.get());
  }

  public static ClearEventParticipationStateUseCase newInstance(
      EventParticipationRepository eventParticipationRepository) {
    return new ClearEventParticipationStateUseCase(eventParticipationRepository);
  }
}
