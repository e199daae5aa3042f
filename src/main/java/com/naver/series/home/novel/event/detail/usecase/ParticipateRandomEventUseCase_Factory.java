/*
 * Creates a ParticipateRandomEventUseCase on each get call. It passes an EventDetailRepository
 * from the stored provider into the use case constructor.
 */
package com.naver.series.home.novel.event.detail.usecase;

import com.naver.series.home.novel.event.detail.EventDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipateRandomEventUseCase_Factory implements Factory<ParticipateRandomEventUseCase> {
  private final Provider<EventDetailRepository> repositoryProvider;

  public ParticipateRandomEventUseCase_Factory(Provider<EventDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParticipateRandomEventUseCase get() {
    // A new use case is built every call. Whether the repository behind it is shared depends on
    // the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ParticipateRandomEventUseCase_Factory create(
      Provider<EventDetailRepository> repositoryProvider) {
    return new ParticipateRandomEventUseCase_Factory(repositoryProvider);
  }

  /**
   * Construction path that skips the provider, for callers that already have a repository.
   */
  public static ParticipateRandomEventUseCase newInstance(EventDetailRepository repository) {
    return new ParticipateRandomEventUseCase(repository);
  }
}
