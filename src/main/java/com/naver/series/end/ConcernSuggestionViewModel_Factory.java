/*
 * get() resolves both use case providers, the popup-exposed setter first and then the concern
 * updater, and passes the results to newInstance. create and the constructor only store the
 * providers, so no use case is obtained until a view model is requested.
 */
package com.naver.series.end;

import com.naver.series.domain.concern.SetConcernSuggestionPopupExposedUseCase;
import com.naver.series.domain.concern.UpdateConcernUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a ConcernSuggestionViewModel from its two use cases. The factory keeps no
 * instance, so every get() returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConcernSuggestionViewModel_Factory implements Factory<ConcernSuggestionViewModel> {
  // Resolved on each get(). Whether the same use case instance comes back each time depends on
  // this provider's binding.
  private final Provider<SetConcernSuggestionPopupExposedUseCase> setConcernSuggestionPopupExposedUseCaseProvider;

  private final Provider<UpdateConcernUseCase> updateConcernUseCaseProvider;

  // The argument order here, in create and in newInstance must match the
  // ConcernSuggestionViewModel constructor.
  public ConcernSuggestionViewModel_Factory(
      Provider<SetConcernSuggestionPopupExposedUseCase> setConcernSuggestionPopupExposedUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider) {
    this.setConcernSuggestionPopupExposedUseCaseProvider = setConcernSuggestionPopupExposedUseCaseProvider;
    this.updateConcernUseCaseProvider = updateConcernUseCaseProvider;
  }

  // If the first provider throws, the second is never queried and no view model is built.
  @Override
  public ConcernSuggestionViewModel get() {
    return newInstance(setConcernSuggestionPopupExposedUseCaseProvider.get(), updateConcernUseCaseProvider.get());
  }

  public static ConcernSuggestionViewModel_Factory create(
      Provider<SetConcernSuggestionPopupExposedUseCase> setConcernSuggestionPopupExposedUseCaseProvider,
      Provider<UpdateConcernUseCase> updateConcernUseCaseProvider) {
    return new ConcernSuggestionViewModel_Factory(setConcernSuggestionPopupExposedUseCaseProvider, updateConcernUseCaseProvider);
  }

  // Takes the use cases directly and skips the providers.
  public static ConcernSuggestionViewModel newInstance(
      SetConcernSuggestionPopupExposedUseCase setConcernSuggestionPopupExposedUseCase,
      UpdateConcernUseCase updateConcernUseCase) {
    return new ConcernSuggestionViewModel(setConcernSuggestionPopupExposedUseCase, updateConcernUseCase);
  }
}
