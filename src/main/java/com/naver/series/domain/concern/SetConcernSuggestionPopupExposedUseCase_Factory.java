/*
 * Supplies SetConcernSuggestionPopupExposedUseCase objects to Dagger by pulling a
 * ConcernRepository from the held provider and passing it to the use case constructor.
 */
package com.naver.series.domain.concern;

import com.naver.series.domain.repository.concern.ConcernRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetConcernSuggestionPopupExposedUseCase_Factory implements Factory<SetConcernSuggestionPopupExposedUseCase> {
  private final Provider<ConcernRepository> repositoryProvider;

  public SetConcernSuggestionPopupExposedUseCase_Factory(
      Provider<ConcernRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetConcernSuggestionPopupExposedUseCase get() {
    // The repository is fetched on every call, so each get() builds a separate use case. Whether
    // the repository itself is shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static SetConcernSuggestionPopupExposedUseCase newInstance(ConcernRepository repository) {
    return new SetConcernSuggestionPopupExposedUseCase(repository);
  }
}
