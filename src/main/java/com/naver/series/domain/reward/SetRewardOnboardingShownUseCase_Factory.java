/*
 * Dagger factory for SetRewardOnboardingShownUseCase, taking a OneTimePreferenceRepository through
 * a provider and constructing the use case on each get().
 */
package com.naver.series.domain.reward;

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class SetRewardOnboardingShownUseCase_Factory implements Factory<SetRewardOnboardingShownUseCase> {
  /**
   * The repository type is shared with GetRewardOnboardingShownUseCase, so both use cases can work
   * against the same preference store if the component binds a single instance.
   */
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public SetRewardOnboardingShownUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetRewardOnboardingShownUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Provider-free construction for callers that already hold the repository.
   */
  public static SetRewardOnboardingShownUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new SetRewardOnboardingShownUseCase(repository);
  }
}
