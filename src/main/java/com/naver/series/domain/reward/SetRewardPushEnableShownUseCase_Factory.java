/*
 * Dagger factory for SetRewardPushEnableShownUseCase, which depends solely on a
 * OneTimePreferenceRepository pulled from a provider when get() runs.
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
public final class SetRewardPushEnableShownUseCase_Factory implements Factory<SetRewardPushEnableShownUseCase> {
  private final Provider<OneTimePreferenceRepository> repositoryProvider;

  public SetRewardPushEnableShownUseCase_Factory(
      Provider<OneTimePreferenceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetRewardPushEnableShownUseCase get() {
    // Each call resolves the repository and wraps it in a brand-new use case; the factory caches
    // nothing.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Direct construction using a repository the caller already resolved.
   */
  public static SetRewardPushEnableShownUseCase newInstance(
      OneTimePreferenceRepository repository) {
    return new SetRewardPushEnableShownUseCase(repository);
  }
}
