/*
 * Lets Dagger build RewardFortuneViewModel objects from the API-backed RewardFortuneRepository and
 * the DAO-backed RewardFortuneDatabaseRepository, each taken from its own provider. get() builds a
 * new view model on every call, so keeping one instance alive per screen is left to whatever view
 * model store calls this factory.
 */
package com.naver.series.viewer.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RewardFortuneViewModel_Factory implements Factory<RewardFortuneViewModel> {
  private final Provider<RewardFortuneRepository> repositoryProvider;

  private final Provider<RewardFortuneDatabaseRepository> databaseRepositoryProvider;

  public RewardFortuneViewModel_Factory(Provider<RewardFortuneRepository> repositoryProvider,
      Provider<RewardFortuneDatabaseRepository> databaseRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
  }

  @Override
  public RewardFortuneViewModel get() {
    // Resolves the API-backed repository before the database one, in the same order as the
    // constructor's parameters.
    return newInstance(repositoryProvider.get(), databaseRepositoryProvider.get());
  }

  public static RewardFortuneViewModel_Factory create(
      Provider<RewardFortuneRepository> repositoryProvider,
      Provider<RewardFortuneDatabaseRepository> databaseRepositoryProvider) {
    return new RewardFortuneViewModel_Factory(repositoryProvider, databaseRepositoryProvider);
  }

  public static RewardFortuneViewModel newInstance(RewardFortuneRepository repository,
      RewardFortuneDatabaseRepository databaseRepository) {
    return new RewardFortuneViewModel(repository, databaseRepository);
  }
}
