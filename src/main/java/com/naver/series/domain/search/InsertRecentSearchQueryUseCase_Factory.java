/*
 * Supplies InsertRecentSearchQueryUseCase objects to Dagger. get() pulls a SearchIntroRepository
 * from the provider and forwards it to newInstance, which only calls the constructor.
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
public final class InsertRecentSearchQueryUseCase_Factory implements Factory<InsertRecentSearchQueryUseCase> {
  private Provider<SearchIntroRepository> searchIntroRepositoryProvider;

  /**
   * The provider is queried on every call, so repeated get() calls return separate use case
   * objects.
   */
  @Override
  public InsertRecentSearchQueryUseCase get() {
    return newInstance(searchIntroRepositoryProvider.get());
  }

  public static InsertRecentSearchQueryUseCase newInstance(
      SearchIntroRepository searchIntroRepository) {
    return new InsertRecentSearchQueryUseCase(searchIntroRepository);
  }
}
