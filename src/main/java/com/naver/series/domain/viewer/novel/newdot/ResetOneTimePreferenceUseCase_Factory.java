/*
 * Creates ResetOneTimePreferenceUseCase objects. get() pulls a OneTimePreferenceRepository from
 * the stored Provider and forwards it to newInstance, while the static create() wraps a Provider
 * in a new factory.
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
public final class ResetOneTimePreferenceUseCase_Factory implements Factory<ResetOneTimePreferenceUseCase> {
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  // The Provider is stored as given, with no null check, so a null Provider fails only when get()
  // calls it.
  public ResetOneTimePreferenceUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetOneTimePreferenceUseCase get() {
    // Whether repeated calls share one repository depends on the Provider's binding, not on this
    // class.
    return newInstance(repositoryProvider.get());
  }

  public static ResetOneTimePreferenceUseCase_Factory create(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    return new ResetOneTimePreferenceUseCase_Factory(repositoryProvider);
  }

  public static ResetOneTimePreferenceUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new ResetOneTimePreferenceUseCase(repository);
  }
}
