/*
 * Builds DeleteAllRecentSearchQueryUseCase objects for Dagger. get() obtains a
 * SearchIntroRepository from the provider and forwards it to newInstance, which does nothing but
 * call the constructor.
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
public final class DeleteAllRecentSearchQueryUseCase_Factory implements Factory<DeleteAllRecentSearchQueryUseCase> {
  private Provider<SearchIntroRepository> searchIntroRepositoryProvider;

  /**
   * A new use case is built on each call; this class stores only the provider and never the
   * result.
   */
  @Override
  public DeleteAllRecentSearchQueryUseCase get() {
    return newInstance(searchIntroRepositoryProvider.get());
  }

  public static DeleteAllRecentSearchQueryUseCase newInstance(
      SearchIntroRepository searchIntroRepository) {
    return new DeleteAllRecentSearchQueryUseCase(searchIntroRepository);
  }
}
