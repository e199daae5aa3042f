/*
 * Dagger factory for GetRewardOnboardingShownUseCase, which needs only a
 * OneTimePreferenceRepository; the provider is stored at construction and resolved inside get(),
 * which returns a newly built use case each time.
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
public final class GetRewardOnboardingShownUseCase_Factory implements Factory<GetRewardOnboardingShownUseCase> {
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public GetRewardOnboardingShownUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRewardOnboardingShownUseCase get() {
    // Provider lookup happens per call, so the repository is not resolved until a use case is
    // requested.
    return newInstance(repositoryProvider.get());
  }

  public static GetRewardOnboardingShownUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new GetRewardOnboardingShownUseCase(repository);
  }
}
