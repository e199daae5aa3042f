/*
 * Assembles GetEventLNBBannerListUseCase instances for dependency injection from two stored
 * providers, one for an EventLNBRepository and one for an EventParticipationRepository, both
 * resolved only when get() is called.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.domain.repository.common.EventParticipationRepository;
import com.naver.series.domain.repository.event.EventLNBRepository;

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
public final class GetEventLNBBannerListUseCase_Factory implements Factory<GetEventLNBBannerListUseCase> {
  private final Provider<EventLNBRepository> eventLNBRepositoryProvider;

  private final Provider<EventParticipationRepository> eventParticipationRepositoryProvider;

  public GetEventLNBBannerListUseCase_Factory(
      Provider<EventLNBRepository> eventLNBRepositoryProvider,
      Provider<EventParticipationRepository> eventParticipationRepositoryProvider) {
    this.eventLNBRepositoryProvider = eventLNBRepositoryProvider;
    this.eventParticipationRepositoryProvider = eventParticipationRepositoryProvider;
  }

  @Override
  public GetEventLNBBannerListUseCase get() {
    // Arguments are evaluated left to right, so the LNB repository is resolved before the
    // participation repository, and every call yields a new use case.
    return newInstance(eventLNBRepositoryProvider.get(), eventParticipationRepositoryProvider.get());
  }

  // Lets code that already holds both repositories build the use case without providers; the
  // argument order mirrors the use case constructor.
  public static GetEventLNBBannerListUseCase newInstance(EventLNBRepository eventLNBRepository,
      EventParticipationRepository eventParticipationRepository) {
    return new GetEventLNBBannerListUseCase(eventLNBRepository, eventParticipationRepository);
  }
}
