/*
 * Supplies HideNovelViewerOnBoardingUseCase objects to Dagger by routing a
 * OneTimePreferenceRepository from its provider through newInstance into the constructor.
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
public final class HideNovelViewerOnBoardingUseCase_Factory implements Factory<HideNovelViewerOnBoardingUseCase> {
  private Provider<OneTimePreferenceRepository> repositoryProvider;

  @Override
  public HideNovelViewerOnBoardingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without going
   * through the provider.
   */
  public static HideNovelViewerOnBoardingUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new HideNovelViewerOnBoardingUseCase(repository);
  }
}
