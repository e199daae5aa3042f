/*
 * Builds DailyFreeParticipationListUseCase objects for Dagger. get() fetches a
 * DailyFreeParticipationRepository from the stored provider, which may itself be a
 * DailyFreeParticipationRepository_Factory, and passes it to newInstance.
 */
package com.naver.series.my.dailyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DailyFreeParticipationListUseCase_Factory implements Factory<DailyFreeParticipationListUseCase> {
  private final Provider<DailyFreeParticipationRepository> repositoryProvider;

  public DailyFreeParticipationListUseCase_Factory(
      Provider<DailyFreeParticipationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DailyFreeParticipationListUseCase get() {
    // No instance is kept, so each call builds a new use case around whatever repository the
    // provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static DailyFreeParticipationListUseCase_Factory create(
      Provider<DailyFreeParticipationRepository> repositoryProvider) {
    return new DailyFreeParticipationListUseCase_Factory(repositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a provider.
   */
  public static DailyFreeParticipationListUseCase newInstance(
      DailyFreeParticipationRepository repository) {
    return new DailyFreeParticipationListUseCase(repository);
  }
}
