/*
 * Supplies ListenShowingNewDotUseCase instances through Dagger's Factory interface. The
 * OneTimePreferenceRepository is taken from an injected Provider at call time and handed to the
 * use case constructor through newInstance.
 */
package com.naver.series.domain.viewer.novel.newdot;

import com.naver.series.data.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ListenShowingNewDotUseCase_Factory implements Factory<ListenShowingNewDotUseCase> {
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public ListenShowingNewDotUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListenShowingNewDotUseCase get() {
    // The factory does no caching, so get() builds a new use case every time it runs.
    return newInstance(repositoryProvider.get());
  }

  public static ListenShowingNewDotUseCase_Factory create(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    return new ListenShowingNewDotUseCase_Factory(repositoryProvider);
  }

  // Static entry point that builds the use case from a repository the caller already holds,
  // without going through the Provider.
  public static ListenShowingNewDotUseCase newInstance(OneTimePreferenceRepository repository) {
    return new ListenShowingNewDotUseCase(repository);
  }
}
