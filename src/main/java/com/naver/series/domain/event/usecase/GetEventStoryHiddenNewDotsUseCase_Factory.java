/*
 * Creates GetEventStoryHiddenNewDotsUseCase objects for dependency injection, resolving a
 * OneTimePreferenceRepository through a stored provider only when get() runs.
 */
package com.naver.series.domain.event.usecase;

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetEventStoryHiddenNewDotsUseCase_Factory implements Factory<GetEventStoryHiddenNewDotsUseCase> {
  private final Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider;

  // Keeping the provider rather than the repository means constructing this factory resolves
  // nothing.
  public GetEventStoryHiddenNewDotsUseCase_Factory(
      Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider) {
    this.oneTimePreferenceRepositoryProvider = oneTimePreferenceRepositoryProvider;
  }

  @Override
  public GetEventStoryHiddenNewDotsUseCase get() {
    // Every call resolves the provider anew and wraps the result in a new use case.
    return newInstance(oneTimePreferenceRepositoryProvider.get());
  }

  public static GetEventStoryHiddenNewDotsUseCase newInstance(
      OneTimePreferenceRepository oneTimePreferenceRepository) {
    // Callers holding a repository can use this directly, skipping the provider.
    return new GetEventStoryHiddenNewDotsUseCase(oneTimePreferenceRepository);
  }
}
