/*
 * Provides DailyFreeParticipationListUseCase instances under Dagger's Factory contract. Each get
 * pulls a repository from its provider and passes it to the static newInstance. Callers that
 * already hold a repository can use newInstance directly.
 */
package com.naver.series.feature.dailyfree;

import com.naver.series.data.my.DailyFreeParticipationRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DailyFreeParticipationListUseCase_Factory implements Factory<DailyFreeParticipationListUseCase> {
  private Provider<DailyFreeParticipationRepositoryImpl> repositoryProvider;

  @Override
  public DailyFreeParticipationListUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static DailyFreeParticipationListUseCase newInstance(
      DailyFreeParticipationRepositoryImpl repository) {
    return new DailyFreeParticipationListUseCase(repository);
  }
}
