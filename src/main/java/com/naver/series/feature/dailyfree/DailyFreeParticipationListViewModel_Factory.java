/*
 * Creates DailyFreeParticipationListViewModel under Dagger's Factory contract from a use case and
 * a DefaultSharedPreference. On every get, each value is taken from its own provider. newInstance
 * builds the view model from values the caller supplies.
 */
package com.naver.series.feature.dailyfree;

import com.naver.series.core.preference.DefaultSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DailyFreeParticipationListViewModel_Factory implements Factory<DailyFreeParticipationListViewModel> {
  private Provider<DailyFreeParticipationListUseCase> useCaseProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  @Override
  public DailyFreeParticipationListViewModel get() {
    // The argument order must match the view model constructor: use case first, preference second.
    return newInstance(useCaseProvider.get(), preferenceProvider.get());
  }

  public static DailyFreeParticipationListViewModel newInstance(
      DailyFreeParticipationListUseCase useCase, DefaultSharedPreference preference) {
    return new DailyFreeParticipationListViewModel(useCase, preference);
  }
}
