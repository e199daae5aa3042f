/*
 * Creates SearchViewModel instances for the dependency graph and supplies the recent-search
 * insertion use case they need.
 */
package com.naver.series.feature.search;

import com.naver.series.domain.search.InsertRecentSearchQueryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<InsertRecentSearchQueryUseCase> insertRecentSearchQueryUseCaseProvider;

  public SearchViewModel_Factory(
      Provider<InsertRecentSearchQueryUseCase> insertRecentSearchQueryUseCaseProvider) {
    this.insertRecentSearchQueryUseCaseProvider = insertRecentSearchQueryUseCaseProvider;
  }

  @Override
  public SearchViewModel get() {
    // Each call builds a new view model with a use case freshly taken from the provider, so any
    // reuse depends on the provider's scope.
    return newInstance(insertRecentSearchQueryUseCaseProvider.get());
  }

  public static SearchViewModel newInstance(
      InsertRecentSearchQueryUseCase insertRecentSearchQueryUseCase) {
    return new SearchViewModel(insertRecentSearchQueryUseCase);
  }
}
