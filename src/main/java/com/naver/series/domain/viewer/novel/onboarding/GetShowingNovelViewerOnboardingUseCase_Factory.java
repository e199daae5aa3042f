/*
 * Produces GetShowingNovelViewerOnboardingUseCase instances from a OneTimePreferenceRepository.
 * The Provider given at construction is queried on every get(), and newInstance makes the actual
 * constructor call, so the Provider path and direct callers build the use case the same way.
 */
package com.naver.series.domain.viewer.novel.onboarding;

import com.naver.series.data.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No qualifier is listed, so the repository comes from the plain, unqualified
 * OneTimePreferenceRepository binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetShowingNovelViewerOnboardingUseCase_Factory implements Factory<GetShowingNovelViewerOnboardingUseCase> {
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public GetShowingNovelViewerOnboardingUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetShowingNovelViewerOnboardingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetShowingNovelViewerOnboardingUseCase_Factory create(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    return new GetShowingNovelViewerOnboardingUseCase_Factory(repositoryProvider);
  }

  // Takes the resolved repository directly, for code that has no Provider at hand.
  public static GetShowingNovelViewerOnboardingUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new GetShowingNovelViewerOnboardingUseCase(repository);
  }
}
