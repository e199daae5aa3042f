/*
 * Builds HideNovelViewerOnBoardingUseCase objects. Each get() resolves the
 * OneTimePreferenceRepository Provider anew and delegates to newInstance, and create() is the
 * static way to obtain the factory itself.
 */
package com.naver.series.domain.viewer.novel.onboarding;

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
public final class HideNovelViewerOnBoardingUseCase_Factory implements Factory<HideNovelViewerOnBoardingUseCase> {
  // The field is final and set once in the constructor, so a factory always draws from the same
  // Provider.
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public HideNovelViewerOnBoardingUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HideNovelViewerOnBoardingUseCase get() {
    // Each call returns a fresh use case, so any reuse must come from whoever holds this factory.
    return newInstance(repositoryProvider.get());
  }

  public static HideNovelViewerOnBoardingUseCase_Factory create(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    return new HideNovelViewerOnBoardingUseCase_Factory(repositoryProvider);
  }

  public static HideNovelViewerOnBoardingUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new HideNovelViewerOnBoardingUseCase(repository);
  }
}
