/*
 * Supplies DeleteRecentSearchQueryUseCase objects to Dagger by taking a SearchIntroRepository from
 * the provider in get() and passing it through newInstance to the constructor.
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
public final class DeleteRecentSearchQueryUseCase_Factory implements Factory<DeleteRecentSearchQueryUseCase> {
  private Provider<SearchIntroRepository> searchIntroRepositoryProvider;

  @Override
  public DeleteRecentSearchQueryUseCase get() {
    return newInstance(searchIntroRepositoryProvider.get());
  }

  /**
   * Static entry point for callers that already hold a repository; it skips the provider and
   * returns a new object each time.
   */
  public static DeleteRecentSearchQueryUseCase newInstance(
      SearchIntroRepository searchIntroRepository) {
    return new DeleteRecentSearchQueryUseCase(searchIntroRepository);
  }
}
