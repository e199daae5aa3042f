/*
 * Builds LockerReadingNotesEditFragmentViewModel instances from four use-case providers captured
 * at construction. get resolves each provider at call time and passes the values to newInstance,
 * which calls the view model constructor in a fixed argument order. create is the static entry
 * point that wraps the providers in a factory. Because the providers are queried on every get,
 * each view model receives whatever instances the provider scopes give.
 */
package com.naver.series.feature.locker.scrap.detail.edit;

import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase;
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase;
import com.naver.series.domain.locker.ListenReadingNotesDetailPagingUseCase;
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LockerReadingNotesEditFragmentViewModel_Factory implements Factory<LockerReadingNotesEditFragmentViewModel> {
  /**
   * Held for the factory's lifetime; no provider is resolved until get is called.
   */
  private Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider;

  private Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider;

  private Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider;

  private Provider<ListenReadingNotesDetailPagingUseCase> listenReadingNotesDetailPagingUseCaseProvider;

  /**
   * No null checks are made here, so a null provider shows up only as an exception on the first
   * get.
   */
  public LockerReadingNotesEditFragmentViewModel_Factory(
      Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<ListenReadingNotesDetailPagingUseCase> listenReadingNotesDetailPagingUseCaseProvider) {
    this.viewerScrapDeleteUseCaseProvider = viewerScrapDeleteUseCaseProvider;
    this.getInduceRatingPropertiesUseCaseProvider = getInduceRatingPropertiesUseCaseProvider;
    this.updateLastInduceRatingTimeUseCaseProvider = updateLastInduceRatingTimeUseCaseProvider;
    this.listenReadingNotesDetailPagingUseCaseProvider = listenReadingNotesDetailPagingUseCaseProvider;
  }

  public static LockerReadingNotesEditFragmentViewModel_Factory create(
      Provider<ViewerScrapDeleteUseCase> viewerScrapDeleteUseCaseProvider,
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<ListenReadingNotesDetailPagingUseCase> listenReadingNotesDetailPagingUseCaseProvider) {
    return new LockerReadingNotesEditFragmentViewModel_Factory(viewerScrapDeleteUseCaseProvider, getInduceRatingPropertiesUseCaseProvider, updateLastInduceRatingTimeUseCaseProvider, listenReadingNotesDetailPagingUseCaseProvider);
  }

  @Override
  public LockerReadingNotesEditFragmentViewModel get() {
    // The argument order must match newInstance and the view model constructor: scrap delete,
    // rating properties, last rating time update, then reading notes paging. A change to the
    // constructor must be mirrored here.
    return newInstance(viewerScrapDeleteUseCaseProvider.get(), getInduceRatingPropertiesUseCaseProvider.get(), updateLastInduceRatingTimeUseCaseProvider.get(), listenReadingNotesDetailPagingUseCaseProvider.get());
  }

  public static LockerReadingNotesEditFragmentViewModel newInstance(
      ViewerScrapDeleteUseCase viewerScrapDeleteUseCase,
      GetInduceRatingPropertiesUseCase getInduceRatingPropertiesUseCase,
      UpdateLastInduceRatingTimeUseCase updateLastInduceRatingTimeUseCase,
      ListenReadingNotesDetailPagingUseCase listenReadingNotesDetailPagingUseCase) {
    // Can be called on its own with already-resolved use cases, bypassing the providers.
    return new LockerReadingNotesEditFragmentViewModel(viewerScrapDeleteUseCase, getInduceRatingPropertiesUseCase, updateLastInduceRatingTimeUseCase, listenReadingNotesDetailPagingUseCase);
  }
}
