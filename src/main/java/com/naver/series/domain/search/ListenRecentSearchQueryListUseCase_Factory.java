/*
 * Builds ListenRecentSearchQueryListUseCase objects for Dagger: get() obtains a
 * SearchIntroRepository from the provider and passes it to newInstance, which constructs the use
 * case.
 */
package com.naver.series.domain.search;

import com.naver.series.domain.repository.search.SearchIntroRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenRecentSearchQueryListUseCase_Factory implements Factory<ListenRecentSearchQueryListUseCase> {
  private Provider<SearchIntroRepository> searchIntroRepositoryProvider;

  @Override
  public ListenRecentSearchQueryListUseCase get() {
    return newInstance(searchIntroRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the constructor for code already holding a repository, bypassing
   * the provider entirely.
   */
  public static ListenRecentSearchQueryListUseCase newInstance(
      SearchIntroRepository searchIntroRepository) {
    return new ListenRecentSearchQueryListUseCase(searchIntroRepository);
  }
}
