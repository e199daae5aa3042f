/*
 * Supplies InsertRecentSearchQueryUseCase instances to Dagger from one SearchIntroRepository
 * provider. Calling get asks the provider for a repository and passes it to newInstance, and
 * create builds the factory around a provider.
 */
package com.naver.series.search;

import com.naver.series.search.history.SearchIntroRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InsertRecentSearchQueryUseCase_Factory implements Factory<InsertRecentSearchQueryUseCase> {
  private final Provider<SearchIntroRepository> repositoryProvider;

  public InsertRecentSearchQueryUseCase_Factory(Provider<SearchIntroRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertRecentSearchQueryUseCase get() {
    // Nothing is cached, so each call returns a new use case, and repository reuse follows the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static InsertRecentSearchQueryUseCase_Factory create(
      Provider<SearchIntroRepository> repositoryProvider) {
    return new InsertRecentSearchQueryUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository without a provider.
   */
  public static InsertRecentSearchQueryUseCase newInstance(SearchIntroRepository repository) {
    return new InsertRecentSearchQueryUseCase(repository);
  }
}
