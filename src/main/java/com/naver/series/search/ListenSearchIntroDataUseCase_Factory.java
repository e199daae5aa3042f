/*
 * Supplies ListenSearchIntroDataUseCase instances to Dagger from one SearchIntroRepository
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
public final class ListenSearchIntroDataUseCase_Factory implements Factory<ListenSearchIntroDataUseCase> {
  private final Provider<SearchIntroRepository> repositoryProvider;

  public ListenSearchIntroDataUseCase_Factory(Provider<SearchIntroRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListenSearchIntroDataUseCase get() {
    // Nothing is cached, so each call builds a new use case, and repository reuse follows the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static ListenSearchIntroDataUseCase_Factory create(
      Provider<SearchIntroRepository> repositoryProvider) {
    return new ListenSearchIntroDataUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case directly from a repository without a provider.
   */
  public static ListenSearchIntroDataUseCase newInstance(SearchIntroRepository repository) {
    return new ListenSearchIntroDataUseCase(repository);
  }
}
