/*
 * Supplies ListenShowingComicViewerOnboardingUseCase instances backed by a
 * OneTimePreferenceRepository, the same repository type the hide-onboarding factory receives. The
 * provider is stored at construction and queried only in get(). Each call then builds a fresh use
 * case through newInstance.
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
public final class ListenShowingComicViewerOnboardingUseCase_Factory implements Factory<ListenShowingComicViewerOnboardingUseCase> {
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public ListenShowingComicViewerOnboardingUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ListenShowingComicViewerOnboardingUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ListenShowingComicViewerOnboardingUseCase newInstance(
      OneTimePreferenceRepository repository) {
    // A new object is created on every call; this factory never caches or reuses an instance.
    return new ListenShowingComicViewerOnboardingUseCase(repository);
  }
}
