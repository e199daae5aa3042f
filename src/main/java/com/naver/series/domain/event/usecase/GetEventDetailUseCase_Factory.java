/*
 * Builds GetEventDetailUseCase objects from an EventDetailRepository. create() or the constructor
 * stores the repository provider, and get() then resolves it and passes the result to newInstance.
 * Nothing is cached, so each call produces a new use case.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.data.repository.event.EventDetailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetEventDetailUseCase_Factory implements Factory<GetEventDetailUseCase> {
  private final Provider<EventDetailRepository> eventDetailRepositoryProvider;

  public GetEventDetailUseCase_Factory(
      Provider<EventDetailRepository> eventDetailRepositoryProvider) {
    this.eventDetailRepositoryProvider = eventDetailRepositoryProvider;
  }

  @Override
  public GetEventDetailUseCase get() {
    // A failure inside the provider's get() propagates from here, before any use case exists.
    return newInstance(eventDetailRepositoryProvider.get());
  }

  public static GetEventDetailUseCase_Factory create(
      Provider<EventDetailRepository> eventDetailRepositoryProvider) {
    return new GetEventDetailUseCase_Factory(eventDetailRepositoryProvider);
  }

  public static GetEventDetailUseCase newInstance(
      EventDetailRepository eventDetailRepository) {
    return new GetEventDetailUseCase(eventDetailRepository);
  }
}
