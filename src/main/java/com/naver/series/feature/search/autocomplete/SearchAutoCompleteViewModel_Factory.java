/*
 * Creates SearchAutoCompleteViewModel objects: get() fetches a GetSearchAutoCompleteUseCase from
 * its provider and passes it to newInstance, which calls the constructor.
 */
package com.naver.series.feature.search.autocomplete;

import com.naver.series.domain.search.GetSearchAutoCompleteUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchAutoCompleteViewModel_Factory implements Factory<SearchAutoCompleteViewModel> {
  private final Provider<GetSearchAutoCompleteUseCase> searchAutoCompleteUseCaseProvider;

  public SearchAutoCompleteViewModel_Factory(
      Provider<GetSearchAutoCompleteUseCase> searchAutoCompleteUseCaseProvider) {
    this.searchAutoCompleteUseCaseProvider = searchAutoCompleteUseCaseProvider;
  }

  @Override
  public SearchAutoCompleteViewModel get() {
    // Nothing is cached here: each call asks the provider again and returns a new view model.
    return newInstance(searchAutoCompleteUseCaseProvider.get());
  }

  /**
   * Static, so the view model can also be built from a use case supplied without a provider.
   */
  public static SearchAutoCompleteViewModel newInstance(
      GetSearchAutoCompleteUseCase searchAutoCompleteUseCase) {
    return new SearchAutoCompleteViewModel(searchAutoCompleteUseCase);
  }
}
