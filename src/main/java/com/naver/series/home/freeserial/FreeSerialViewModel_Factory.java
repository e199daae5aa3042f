/*
 * Supplies a FreeSerialViewModel on each get call. It takes a FreeSerialRepository from the stored
 * provider and passes it to the view model constructor.
 */
package com.naver.series.home.freeserial;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FreeSerialViewModel_Factory implements Factory<FreeSerialViewModel> {
  private final Provider<FreeSerialRepository> repositoryProvider;

  public FreeSerialViewModel_Factory(Provider<FreeSerialRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FreeSerialViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static FreeSerialViewModel_Factory create(
      Provider<FreeSerialRepository> repositoryProvider) {
    return new FreeSerialViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static FreeSerialViewModel newInstance(FreeSerialRepository repository) {
    return new FreeSerialViewModel(repository);
  }
}
