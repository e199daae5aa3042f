/*
 * Supplies ParticipateRandomEventUseCase instances for dependency injection by resolving an
 * EventDetailRepository on demand and passing it to the use case constructor.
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
public final class ParticipateRandomEventUseCase_Factory implements Factory<ParticipateRandomEventUseCase> {
  private final Provider<EventDetailRepository> eventDetailRepositoryProvider;

  public ParticipateRandomEventUseCase_Factory(
      Provider<EventDetailRepository> eventDetailRepositoryProvider) {
    this.eventDetailRepositoryProvider = eventDetailRepositoryProvider;
  }

  @Override
  public ParticipateRandomEventUseCase get() {
    // Each call goes through the provider again and returns a new use case; whether the repository
    // itself is shared depends only on that provider.
    return newInstance(eventDetailRepositoryProvider.get());
  }

  public static ParticipateRandomEventUseCase newInstance(
      EventDetailRepository eventDetailRepository) {
    // Also callable directly when a repository is already at hand.
    return new ParticipateRandomEventUseCase(eventDetailRepository);
  }
}
