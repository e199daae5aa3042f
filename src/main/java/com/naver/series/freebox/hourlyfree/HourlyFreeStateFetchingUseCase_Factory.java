/*
 * Dagger factory that builds HourlyFreeStateFetchingUseCase from a HourlyFreeStateRepository
 * Provider. The scope metadata is empty, so every get creates a new use case.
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
public final class HourlyFreeStateFetchingUseCase_Factory implements Factory<HourlyFreeStateFetchingUseCase> {
  private final Provider<HourlyFreeStateRepository> repositoryProvider;

  public HourlyFreeStateFetchingUseCase_Factory(
      Provider<HourlyFreeStateRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HourlyFreeStateFetchingUseCase get() {
    // One provider call per get; no instance is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static HourlyFreeStateFetchingUseCase_Factory create(
      Provider<HourlyFreeStateRepository> repositoryProvider) {
    return new HourlyFreeStateFetchingUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path that takes the repository as given, without a provider.
   */
  public static HourlyFreeStateFetchingUseCase newInstance(HourlyFreeStateRepository repository) {
    return new HourlyFreeStateFetchingUseCase(repository);
  }
}
