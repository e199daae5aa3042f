/*
 * Yields ListenEventDetailUseCase objects for dependency injection, each built around an
 * EventDetailRepository resolved from a stored provider.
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
public final class ListenEventDetailUseCase_Factory implements Factory<ListenEventDetailUseCase> {
  private final Provider<EventDetailRepository> eventDetailRepositoryProvider;

  // The repository is not requested here; resolution waits until get() is called.
  public ListenEventDetailUseCase_Factory(
      Provider<EventDetailRepository> eventDetailRepositoryProvider) {
    this.eventDetailRepositoryProvider = eventDetailRepositoryProvider;
  }

  @Override
  public ListenEventDetailUseCase get() {
    // A fresh use case is created per call, and the provider is consulted each time.
    return newInstance(eventDetailRepositoryProvider.get());
  }

  public static ListenEventDetailUseCase newInstance(
      EventDetailRepository eventDetailRepository) {
    // The repository passes unchanged to the use case constructor.
    return new ListenEventDetailUseCase(eventDetailRepository);
  }
}
