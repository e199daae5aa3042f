/*
 * Dagger factory for ShouldShowRewardPushEnableDialogUseCase, which combines a
 * OneTimePreferenceRepository with a PushSettingRepository. Both are held as providers from
 * construction; get() resolves the preference repository first, then the push-setting repository,
 * and newInstance passes them in that order to the use case constructor, returning a new instance
 * per call.
 */
package com.naver.series.domain.reward;

import com.naver.series.domain.repository.preference.OneTimePreferenceRepository;
import com.naver.series.domain.repository.push.PushSettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShouldShowRewardPushEnableDialogUseCase_Factory implements Factory<ShouldShowRewardPushEnableDialogUseCase> {
  /**
   * Shares its repository type with the push-enable and onboarding flags elsewhere in this
   * package.
   */
  private final Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider;

  private final Provider<PushSettingRepository> pushSettingRepositoryProvider;

  public ShouldShowRewardPushEnableDialogUseCase_Factory(
      Provider<OneTimePreferenceRepository> oneTimePreferenceRepositoryProvider,
      Provider<PushSettingRepository> pushSettingRepositoryProvider) {
    this.oneTimePreferenceRepositoryProvider = oneTimePreferenceRepositoryProvider;
    this.pushSettingRepositoryProvider = pushSettingRepositoryProvider;
  }

  @Override
  public ShouldShowRewardPushEnableDialogUseCase get() {
    // Arguments are resolved left to right and must stay in constructor order: preference
    // repository first, push-setting repository second.
    return newInstance(oneTimePreferenceRepositoryProvider.get(), pushSettingRepositoryProvider.get());
  }

  /**
   * Builds the use case without providers when both repositories are already available.
   */
  public static ShouldShowRewardPushEnableDialogUseCase newInstance(
      OneTimePreferenceRepository oneTimePreferenceRepository,
      PushSettingRepository pushSettingRepository) {
    return new ShouldShowRewardPushEnableDialogUseCase(oneTimePreferenceRepository, pushSettingRepository);
  }
}
