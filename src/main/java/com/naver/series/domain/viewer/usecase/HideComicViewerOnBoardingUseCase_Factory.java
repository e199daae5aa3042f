/*
 * Supplies HideComicViewerOnBoardingUseCase instances to the Dagger graph, built around a
 * OneTimePreferenceRepository. The constructor only stores the provider. Each get() call asks it
 * for a repository and then builds a brand-new use case, because newInstance always calls the
 * constructor and keeps nothing.
 */
package com.naver.series.domain.viewer.usecase;

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HideComicViewerOnBoardingUseCase_Factory implements Factory<HideComicViewerOnBoardingUseCase> {
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public HideComicViewerOnBoardingUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HideComicViewerOnBoardingUseCase get() {
    // The repository is requested here rather than in the constructor, so it is not resolved until
    // a use case is actually needed.
    return newInstance(repositoryProvider.get());
  }

  public static HideComicViewerOnBoardingUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new HideComicViewerOnBoardingUseCase(repository);
  }
}
