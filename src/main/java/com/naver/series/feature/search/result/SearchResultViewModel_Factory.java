/*
 * Builds the search result view model from a single use case that gives the search result count;
 * get fetches the use case from the provider each time and passes it to newInstance.
 */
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
  /**
   * Final and set only in the constructor, so a factory always uses the provider it was built
   * with.
   */
  private final Provider<GetSearchResultCountUseCase> getSearchResultCountUseCaseProvider;

  public SearchResultViewModel_Factory(
      Provider<GetSearchResultCountUseCase> getSearchResultCountUseCaseProvider) {
    this.getSearchResultCountUseCaseProvider = getSearchResultCountUseCaseProvider;
  }

  @Override
  public SearchResultViewModel get() {
    return newInstance(getSearchResultCountUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor.
   */
  public static SearchResultViewModel_Factory create(
      Provider<GetSearchResultCountUseCase> getSearchResultCountUseCaseProvider) {
    return new SearchResultViewModel_Factory(getSearchResultCountUseCaseProvider);
  }

  public static SearchResultViewModel newInstance(
      GetSearchResultCountUseCase getSearchResultCountUseCase) {
    return new SearchResultViewModel(getSearchResultCountUseCase);
  }
}
