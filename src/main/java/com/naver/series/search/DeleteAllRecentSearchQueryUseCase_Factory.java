/*
 * Supplies DeleteAllRecentSearchQueryUseCase instances to Dagger from one SearchIntroRepository
 * provider. Calling get asks the provider for a repository and hands it to newInstance, and create
 * builds the factory around a provider.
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
public final class DeleteAllRecentSearchQueryUseCase_Factory implements Factory<DeleteAllRecentSearchQueryUseCase> {
  private final Provider<SearchIntroRepository> repositoryProvider;

  public DeleteAllRecentSearchQueryUseCase_Factory(Provider<SearchIntroRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteAllRecentSearchQueryUseCase get() {
    // Nothing is cached here, so repository reuse depends on the provider's scope, and each call
    // builds a new use case.
    return newInstance(repositoryProvider.get());
  }

  public static DeleteAllRecentSearchQueryUseCase_Factory create(
      Provider<SearchIntroRepository> repositoryProvider) {
    return new DeleteAllRecentSearchQueryUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction from a repository that is already in hand.
   */
  public static DeleteAllRecentSearchQueryUseCase newInstance(SearchIntroRepository repository) {
    return new DeleteAllRecentSearchQueryUseCase(repository);
  }
}
