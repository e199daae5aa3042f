/*
 * Builds LockerReadingNotesDetailFragmentViewModel from three use cases: one reads induce-rating
 * properties, one updates the last induce-rating time, and one pages reading-note details. create
 * wraps three providers; get() takes one value from each in a fixed order and passes them to
 * newInstance, which calls the constructor. Hilt reaches this factory through the map binding in
 * LockerReadingNotesDetailFragmentViewModel_HiltModules. Nothing here caches the ViewModel;
 * keeping one per owner is left to the ViewModel store that asks for it.
 */
package com.naver.series.feature.locker.scrap.detail;

import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase;
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase;
import com.naver.series.domain.locker.ListenReadingNotesDetailPagingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LockerReadingNotesDetailFragmentViewModel_Factory implements Factory<LockerReadingNotesDetailFragmentViewModel> {
  // The three fields keep the providers, not values, so each get() asks every provider again.
  private Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider;

  private Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider;

  private Provider<ListenReadingNotesDetailPagingUseCase> listenReadingNotesDetailPagingUseCaseProvider;

  public LockerReadingNotesDetailFragmentViewModel_Factory(
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<ListenReadingNotesDetailPagingUseCase> listenReadingNotesDetailPagingUseCaseProvider) {
    this.getInduceRatingPropertiesUseCaseProvider = getInduceRatingPropertiesUseCaseProvider;
    this.updateLastInduceRatingTimeUseCaseProvider = updateLastInduceRatingTimeUseCaseProvider;
    this.listenReadingNotesDetailPagingUseCaseProvider = listenReadingNotesDetailPagingUseCaseProvider;
  }

  // A static creator, with parameters in the same order as the constructor.
  public static LockerReadingNotesDetailFragmentViewModel_Factory create(
      Provider<GetInduceRatingPropertiesUseCase> getInduceRatingPropertiesUseCaseProvider,
      Provider<UpdateLastInduceRatingTimeUseCase> updateLastInduceRatingTimeUseCaseProvider,
      Provider<ListenReadingNotesDetailPagingUseCase> listenReadingNotesDetailPagingUseCaseProvider) {
    return new LockerReadingNotesDetailFragmentViewModel_Factory(getInduceRatingPropertiesUseCaseProvider, updateLastInduceRatingTimeUseCaseProvider, listenReadingNotesDetailPagingUseCaseProvider);
  }

  // Values are taken in the order listed, and a provider that throws stops creation before the
  // constructor runs.
  @Override
  public LockerReadingNotesDetailFragmentViewModel get() {
    return newInstance(getInduceRatingPropertiesUseCaseProvider.get(), updateLastInduceRatingTimeUseCaseProvider.get(), listenReadingNotesDetailPagingUseCaseProvider.get());
  }

  // Argument order must match the ViewModel constructor: properties getter, time updater, then the
  // paging use case.
  public static LockerReadingNotesDetailFragmentViewModel newInstance(
      GetInduceRatingPropertiesUseCase getInduceRatingPropertiesUseCase,
      UpdateLastInduceRatingTimeUseCase updateLastInduceRatingTimeUseCase,
      ListenReadingNotesDetailPagingUseCase listenReadingNotesDetailPagingUseCase) {
    return new LockerReadingNotesDetailFragmentViewModel(getInduceRatingPropertiesUseCase, updateLastInduceRatingTimeUseCase, listenReadingNotesDetailPagingUseCase);
  }
}
