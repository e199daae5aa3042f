package com.naver.series.end;

import com.naver.series.end.repository.ConcernSuggestionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a ConcernSuggestionViewModel from a ConcernSuggestionRepository. The factory keeps no
 * instance, so every get() returns a new view model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConcernSuggestionViewModel_Factory implements Factory<ConcernSuggestionViewModel> {
  private final Provider<ConcernSuggestionRepository> repositoryProvider;

  public ConcernSuggestionViewModel_Factory(
      Provider<ConcernSuggestionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConcernSuggestionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ConcernSuggestionViewModel_Factory create(
      Provider<ConcernSuggestionRepository> repositoryProvider) {
    return new ConcernSuggestionViewModel_Factory(repositoryProvider);
  }

  // Takes the repository directly and skips the provider.
  public static ConcernSuggestionViewModel newInstance(ConcernSuggestionRepository repository) {
    return new ConcernSuggestionViewModel(repository);
  }
}
