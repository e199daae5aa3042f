/*
 * Builds LockerScrapContentsViewModel from a LockerScrapContentsRepository provider. Each get call
 * reads the provider and constructs a new view model, so every call returns a distinct instance.
 * newInstance offers the same construction without a provider.
 */
package com.naver.series.locker.scrap.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockerScrapContentsViewModel_Factory implements Factory<LockerScrapContentsViewModel> {
  /**
   * Held for the factory's whole life; nothing is fetched from it until get runs.
   */
  private final Provider<LockerScrapContentsRepository> repositoryProvider;

  public LockerScrapContentsViewModel_Factory(
      Provider<LockerScrapContentsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockerScrapContentsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static LockerScrapContentsViewModel_Factory create(
      Provider<LockerScrapContentsRepository> repositoryProvider) {
    return new LockerScrapContentsViewModel_Factory(repositoryProvider);
  }

  public static LockerScrapContentsViewModel newInstance(
      LockerScrapContentsRepository repository) {
    return new LockerScrapContentsViewModel(repository);
  }
}
