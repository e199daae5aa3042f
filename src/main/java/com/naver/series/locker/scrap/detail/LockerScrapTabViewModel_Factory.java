/*
 * Factory for LockerScrapTabViewModel that takes its LockerScrapRepository from a provider. get
 * resolves the repository when called and delegates to newInstance, which calls the constructor
 * directly; create only wraps the provider.
 */
package com.naver.series.locker.scrap.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockerScrapTabViewModel_Factory implements Factory<LockerScrapTabViewModel> {
  private final Provider<LockerScrapRepository> repositoryProvider;

  public LockerScrapTabViewModel_Factory(Provider<LockerScrapRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LockerScrapTabViewModel get() {
    // The repository is looked up on each get call, not when the factory is built.
    return newInstance(repositoryProvider.get());
  }

  public static LockerScrapTabViewModel_Factory create(
      Provider<LockerScrapRepository> repositoryProvider) {
    return new LockerScrapTabViewModel_Factory(repositoryProvider);
  }

  public static LockerScrapTabViewModel newInstance(LockerScrapRepository repository) {
    return new LockerScrapTabViewModel(repository);
  }
}
