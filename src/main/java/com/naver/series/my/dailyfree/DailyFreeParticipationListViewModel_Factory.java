/*
 * Creates DailyFreeParticipationListViewModel objects, the last step of the repository, use case
 * and view model chain. get() takes a DailyFreeParticipationListUseCase from its provider and
 * passes it to newInstance, which calls the view model constructor.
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
public final class DailyFreeParticipationListViewModel_Factory implements Factory<DailyFreeParticipationListViewModel> {
  private final Provider<DailyFreeParticipationListUseCase> useCaseProvider;

  public DailyFreeParticipationListViewModel_Factory(
      Provider<DailyFreeParticipationListUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public DailyFreeParticipationListViewModel get() {
    // Every call returns a new view model, because this class caches nothing.
    return newInstance(useCaseProvider.get());
  }

  public static DailyFreeParticipationListViewModel_Factory create(
      Provider<DailyFreeParticipationListUseCase> useCaseProvider) {
    return new DailyFreeParticipationListViewModel_Factory(useCaseProvider);
  }

  /**
   * Static, so a use case already in hand can go straight to the constructor.
   */
  public static DailyFreeParticipationListViewModel newInstance(
      DailyFreeParticipationListUseCase useCase) {
    return new DailyFreeParticipationListViewModel(useCase);
  }
}
