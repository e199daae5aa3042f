/*
 * Produces GetEventLNBMenuUseCase instances for dependency injection by resolving an
 * EventLNBRepository and a OneTimePreferenceRepository from stored providers on each request and
 * forwarding them to the use case constructor.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.domain.repository.event.EventLNBRepository;
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;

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
public final class GetEventLNBMenuUseCase_Factory implements Factory<GetEventLNBMenuUseCase> {
  private final Provider<EventLNBRepository> eventLNBRepositoryProvider;

  private final Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider;

  // Storing providers instead of repositories defers creating the repositories until get() is
  // called.
  public GetEventLNBMenuUseCase_Factory(Provider<EventLNBRepository> eventLNBRepositoryProvider,
      Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider) {
    this.eventLNBRepositoryProvider = eventLNBRepositoryProvider;
    this.oneTimePreferenceRepositoryProvider = oneTimePreferenceRepositoryProvider;
  }

  @Override
  public GetEventLNBMenuUseCase get() {
    // Each call queries both providers, the LNB one first, then builds a separate use case; no
    // instance is reused here.
    return newInstance(eventLNBRepositoryProvider.get(), oneTimePreferenceRepositoryProvider.get());
  }

  // Single construction path, shared by get() and by direct callers.
  public static GetEventLNBMenuUseCase newInstance(EventLNBRepository eventLNBRepository,
      OneTimePreferenceRepository oneTimePreferenceRepository) {
    return new GetEventLNBMenuUseCase(eventLNBRepository, oneTimePreferenceRepository);
  }
}
