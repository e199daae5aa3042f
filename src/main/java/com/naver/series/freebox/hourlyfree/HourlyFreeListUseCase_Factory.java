/*
 * Dagger factory that creates a HourlyFreeListUseCase around a HourlyFreeListRepository. No scope
 * is recorded, so each get builds a new use case.
 */
package com.naver.series.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreeListUseCase_Factory implements Factory<HourlyFreeListUseCase> {
  private final Provider<HourlyFreeListRepository> repositoryProvider;

  public HourlyFreeListUseCase_Factory(Provider<HourlyFreeListRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HourlyFreeListUseCase get() {
    // Asks the provider for a repository on every call; nothing is kept between calls.
    return newInstance(repositoryProvider.get());
  }

  public static HourlyFreeListUseCase_Factory create(
      Provider<HourlyFreeListRepository> repositoryProvider) {
    return new HourlyFreeListUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static HourlyFreeListUseCase newInstance(HourlyFreeListRepository repository) {
    return new HourlyFreeListUseCase(repository);
  }
}
