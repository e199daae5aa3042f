/*
 * Builds HideNewDotUseCase objects for Dagger. The factory keeps a Provider of
 * OneTimePreferenceRepository, and each get() resolves it and passes it to newInstance, which
 * calls the use case constructor.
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
public final class HideNewDotUseCase_Factory implements Factory<HideNewDotUseCase> {
  // This Provider is resolved only inside get(), so building the factory does not fetch a
  // repository yet.
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public HideNewDotUseCase_Factory(Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HideNewDotUseCase get() {
    // Each call yields a new use case object, because this factory caches no instance.
    return newInstance(repositoryProvider.get());
  }

  public static HideNewDotUseCase_Factory create(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    return new HideNewDotUseCase_Factory(repositoryProvider);
  }

  public static HideNewDotUseCase newInstance(OneTimePreferenceRepository repository) {
    return new HideNewDotUseCase(repository);
  }
}
