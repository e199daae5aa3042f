package com.naver.series.feature.search.result;

import com.naver.series.domain.search.GetSearchResultCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  private Provider<GetSearchResultCountUseCase> getSearchResultCountUseCaseProvider;

  @Override
  public SearchResultViewModel get() {
    return newInstance(getSearchResultCountUseCaseProvider.get());
  }

  /**
   * Builds the view model from a use case that is already resolved.
   */
  public static SearchResultViewModel newInstance(
      GetSearchResultCountUseCase getSearchResultCountUseCase) {
    return new SearchResultViewModel(getSearchResultCountUseCase);
  }
}
