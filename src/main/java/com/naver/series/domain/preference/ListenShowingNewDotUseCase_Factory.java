/*
 * Dagger factory for ListenShowingNewDotUseCase, which depends on the same
 * OneTimePreferenceRepository type as HideNewDotUseCase. get() pulls the repository from the
 * provider, and newInstance constructs the use case, returning a fresh instance each time.
 */
package com.naver.series.domain.preference;

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenShowingNewDotUseCase_Factory implements Factory<ListenShowingNewDotUseCase> {
  private Provider<OneTimePreferenceRepository> repositoryProvider;

  @Override
  public ListenShowingNewDotUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ListenShowingNewDotUseCase newInstance(OneTimePreferenceRepository repository) {
    return new ListenShowingNewDotUseCase(repository);
  }
}
