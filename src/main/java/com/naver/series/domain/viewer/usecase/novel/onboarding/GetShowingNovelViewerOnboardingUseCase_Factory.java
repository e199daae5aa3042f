/*
 * Builds GetShowingNovelViewerOnboardingUseCase instances for Dagger: get() takes a
 * OneTimePreferenceRepository from its provider and hands it to the static newInstance, which
 * calls the constructor directly.
 */
package com.naver.series.domain.viewer.usecase.novel.onboarding;

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetShowingNovelViewerOnboardingUseCase_Factory implements Factory<GetShowingNovelViewerOnboardingUseCase> {
  private Provider<OneTimePreferenceRepository> repositoryProvider;

  @Override
  public GetShowingNovelViewerOnboardingUseCase get() {
    // The provider is asked on every call, so the factory keeps no use case between calls.
    return newInstance(repositoryProvider.get());
  }

  public static GetShowingNovelViewerOnboardingUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new GetShowingNovelViewerOnboardingUseCase(repository);
  }
}
