/*
 * Dagger factory for ConcernUseCase that holds a Provider of ConcernSuggestionRepository. The
 * scope metadata is empty and nothing is cached, so every get builds a new use case.
 */
package com.naver.series.freebox.hourlyfree;

import com.naver.series.end.repository.ConcernSuggestionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConcernUseCase_Factory implements Factory<ConcernUseCase> {
  private final Provider<ConcernSuggestionRepository> repositoryProvider;

  public ConcernUseCase_Factory(Provider<ConcernSuggestionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConcernUseCase get() {
    // Calls the repository provider each time, so the repository's own binding decides whether
    // instances are shared.
    return newInstance(repositoryProvider.get());
  }

  public static ConcernUseCase_Factory create(
      Provider<ConcernSuggestionRepository> repositoryProvider) {
    return new ConcernUseCase_Factory(repositoryProvider);
  }

  public static ConcernUseCase newInstance(ConcernSuggestionRepository repository) {
    return new ConcernUseCase(repository);
  }
}
