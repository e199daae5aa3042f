/*
 * Builds EventProgressStatusViewModel from the participation-progress use case, the UI state
 * mapper and a SavedStateHandle. The factory holds one provider per dependency. Each get() call
 * pulls a value from every provider and hands the values to newInstance, which calls the
 * constructor in the same parameter order. create is the static entry point that wires the three
 * providers into a factory.
 */
package com.naver.series.event.progress;

import androidx.lifecycle.SavedStateHandle;

import com.naver.series.domain.event.usecase.GetEventParticipationProgressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope and qualifier metadata mean the view model is unscoped and none of its
 * dependencies carry a qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EventProgressStatusViewModel_Factory implements Factory<EventProgressStatusViewModel> {
  private final Provider<GetEventParticipationProgressUseCase> getEventParticipationProgressUseCaseProvider;

  private final Provider<EventProgressStatsUiStateMapper> eventProgressStatsUiStateMapperProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public EventProgressStatusViewModel_Factory(
      Provider<GetEventParticipationProgressUseCase> getEventParticipationProgressUseCaseProvider,
      Provider<EventProgressStatsUiStateMapper> eventProgressStatsUiStateMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getEventParticipationProgressUseCaseProvider = getEventParticipationProgressUseCaseProvider;
    this.eventProgressStatsUiStateMapperProvider = eventProgressStatsUiStateMapperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public EventProgressStatusViewModel get() {
    // The providers are read again on every call, so each get() builds a new view model from
    // whatever the providers return at that moment.
    return newInstance(getEventParticipationProgressUseCaseProvider.get(), eventProgressStatsUiStateMapperProvider.get(), savedStateHandleProvider.get());
  }

  public static EventProgressStatusViewModel_Factory create(
      Provider<GetEventParticipationProgressUseCase> getEventParticipationProgressUseCaseProvider,
      Provider<EventProgressStatsUiStateMapper> eventProgressStatsUiStateMapperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new EventProgressStatusViewModel_Factory(getEventParticipationProgressUseCaseProvider, eventProgressStatsUiStateMapperProvider, savedStateHandleProvider);
  }

  public static EventProgressStatusViewModel newInstance(
      GetEventParticipationProgressUseCase getEventParticipationProgressUseCase,
      EventProgressStatsUiStateMapper eventProgressStatsUiStateMapper,
      SavedStateHandle savedStateHandle) {
    // The argument order must match the constructor's: use case, then mapper, then handle.
    // Swapping the order would fail to compile, because the three types differ.
    return new EventProgressStatusViewModel(getEventParticipationProgressUseCase, eventProgressStatsUiStateMapper, savedStateHandle);
  }
}
