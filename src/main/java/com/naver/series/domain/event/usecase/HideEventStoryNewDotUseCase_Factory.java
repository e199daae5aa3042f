/*
 * Builds HideEventStoryNewDotUseCase objects for dependency injection from a
 * OneTimePreferenceRepository obtained through a provider at each request.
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
public final class HideEventStoryNewDotUseCase_Factory implements Factory<HideEventStoryNewDotUseCase> {
  private final Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider;

  public HideEventStoryNewDotUseCase_Factory(
      Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider) {
    this.oneTimePreferenceRepositoryProvider = oneTimePreferenceRepositoryProvider;
  }

  @Override
  public HideEventStoryNewDotUseCase get() {
    // No caching occurs here: each call asks the provider again and constructs a separate use case
    // around whatever it returns.
    return newInstance(oneTimePreferenceRepositoryProvider.get());
  }

  public static HideEventStoryNewDotUseCase newInstance(
      OneTimePreferenceRepository oneTimePreferenceRepository) {
    // Shared construction step used by get() and by any caller that already holds the repository.
    return new HideEventStoryNewDotUseCase(oneTimePreferenceRepository);
  }
}
