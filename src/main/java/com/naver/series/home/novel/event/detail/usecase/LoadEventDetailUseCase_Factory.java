/*
 * Creates a LoadEventDetailUseCase on each get call. It hands the use case an
 * EventDetailRepository read from the stored provider.
 */
package com.naver.series.home.novel.event.detail.usecase;

import com.naver.series.home.novel.event.detail.EventDetailRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoadEventDetailUseCase_Factory implements Factory<LoadEventDetailUseCase> {
  private final Provider<EventDetailRepository> repositoryProvider;

  public LoadEventDetailUseCase_Factory(Provider<EventDetailRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoadEventDetailUseCase get() {
    // The repository provider is read each time, so its scoping decides whether use cases share
    // one repository.
    return newInstance(repositoryProvider.get());
  }

  public static LoadEventDetailUseCase_Factory create(
      Provider<EventDetailRepository> repositoryProvider) {
    return new LoadEventDetailUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository the caller already holds.
   */
  public static LoadEventDetailUseCase newInstance(EventDetailRepository repository) {
    return new LoadEventDetailUseCase(repository);
  }
}
