/*
 * Dagger factory for ConcernSuggestionViewModel. On each get it pulls the popup-exposure use case
 * and the concern-update use case from their providers and passes them, in that order, through
 * newInstance to the view model constructor.
 */
package com.naver.series.common.ui.concern;

import com.naver.series.domain.concern.SetConcernSuggestionPopupExposedUseCase;
import com.naver.series.domain.concern.UpdateConcernUseCase;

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
public final class ConcernSuggestionViewModel_Factory implements Factory<ConcernSuggestionViewModel> {
  private Provider setConcernPopupUseCaseProvider;

  private Provider updateConcernUseCaseProvider;

  @Override
  public ConcernSuggestionViewModel get() {
    // The order matters: newInstance takes the exposure use case first, matching the constructor,
    // so swapping the providers would make these casts fail.
    return newInstance((SetConcernSuggestionPopupExposedUseCase) setConcernPopupUseCaseProvider.get(), (UpdateConcernUseCase) updateConcernUseCaseProvider.get());
  }

  public static ConcernSuggestionViewModel newInstance(
      SetConcernSuggestionPopupExposedUseCase setConcernPopupUseCase,
      UpdateConcernUseCase updateConcernUseCase) {
    return new ConcernSuggestionViewModel(setConcernPopupUseCase, updateConcernUseCase);
  }
}
