/*
 * Creates a ParticipateTicketEventUseCase on each get call. It gives the use case an
 * EventDetailRepository pulled from the stored provider.
 */
package com.naver.series.home.novel.event.detail.usecase;

import com.naver.series.home.novel.event.detail.EventDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipateTicketEventUseCase_Factory implements Factory<ParticipateTicketEventUseCase> {
  private final Provider<EventDetailRepository> repositoryProvider;

  public ParticipateTicketEventUseCase_Factory(Provider<EventDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParticipateTicketEventUseCase get() {
    // The provider is queried on every call. Repository sharing across use cases therefore follows
    // the provider's own scoping.
    return newInstance(repositoryProvider.get());
  }

  public static ParticipateTicketEventUseCase_Factory create(
      Provider<EventDetailRepository> repositoryProvider) {
    return new ParticipateTicketEventUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case straight from a supplied repository, without going through a provider.
   */
  public static ParticipateTicketEventUseCase newInstance(EventDetailRepository repository) {
    return new ParticipateTicketEventUseCase(repository);
  }
}
