/*
 * Supplies ListenRecentSearchQueryListUseCase instances to Dagger from one SearchIntroRepository
 * provider. Calling get asks the provider for a repository and passes it to newInstance, and
 * create wraps a provider in a factory.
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
public final class ListenRecentSearchQueryListUseCase_Factory implements Factory<ListenRecentSearchQueryListUseCase> {
  private final Provider<SearchIntroRepository> repositoryProvider;

  public ListenRecentSearchQueryListUseCase_Factory(
      Provider<SearchIntroRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListenRecentSearchQueryListUseCase get() {
    // Nothing is cached here, so each call builds a new use case, and repository reuse follows the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ListenRecentSearchQueryListUseCase_Factory create(
      Provider<SearchIntroRepository> repositoryProvider) {
    return new ListenRecentSearchQueryListUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository without a provider.
   */
  public static ListenRecentSearchQueryListUseCase newInstance(SearchIntroRepository repository) {
    return new ListenRecentSearchQueryListUseCase(repository);
  }
}
