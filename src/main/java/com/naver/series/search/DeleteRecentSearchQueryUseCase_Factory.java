/*
 * Supplies DeleteRecentSearchQueryUseCase instances to Dagger from one SearchIntroRepository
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
public final class DeleteRecentSearchQueryUseCase_Factory implements Factory<DeleteRecentSearchQueryUseCase> {
  private final Provider<SearchIntroRepository> repositoryProvider;

  public DeleteRecentSearchQueryUseCase_Factory(Provider<SearchIntroRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteRecentSearchQueryUseCase get() {
    // Nothing is cached, so each call returns a new use case, and repository reuse follows the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteRecentSearchQueryUseCase_Factory create(
      Provider<SearchIntroRepository> repositoryProvider) {
    return new DeleteRecentSearchQueryUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository without a provider.
   */
  public static DeleteRecentSearchQueryUseCase newInstance(SearchIntroRepository repository) {
    return new DeleteRecentSearchQueryUseCase(repository);
  }
}
