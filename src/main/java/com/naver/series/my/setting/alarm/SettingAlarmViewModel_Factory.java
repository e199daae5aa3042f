/*
 * Creates SettingAlarmViewModel from a push-info use case, a push-setting update use case and a
 * DefaultSharedPreference. The constructor or create stores three providers; get() reads each once
 * and calls newInstance, which calls the view model's constructor.
 */
package com.naver.series.my.setting.alarm;

import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.domain.alarm.GetUserPushInfoUseCase;
import com.naver.series.domain.alarm.UpdatePushSettingUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingAlarmViewModel_Factory implements Factory<SettingAlarmViewModel> {
  /**
   * Raw providers yield Object, so the casts in get() are where a provider of the wrong type
   * fails, with ClassCastException.
   */
  private Provider getUserPushInfoUseCaseProvider;
  private Provider updatePushSettingUseCaseProvider;
  private Provider defaultSharedPreferenceProvider;

  public SettingAlarmViewModel_Factory(Provider getUserPushInfoUseCaseProvider,
      Provider updatePushSettingUseCaseProvider, Provider defaultSharedPreferenceProvider) {
    this.getUserPushInfoUseCaseProvider = getUserPushInfoUseCaseProvider;
    this.updatePushSettingUseCaseProvider = updatePushSettingUseCaseProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
  }

  public static SettingAlarmViewModel_Factory create(Provider getUserPushInfoUseCaseProvider,
      Provider updatePushSettingUseCaseProvider, Provider defaultSharedPreferenceProvider) {
    return new SettingAlarmViewModel_Factory(getUserPushInfoUseCaseProvider, updatePushSettingUseCaseProvider, defaultSharedPreferenceProvider);
  }

  @Override
  public SettingAlarmViewModel get() {
    // Every call builds a new view model, reading the providers in constructor-parameter order.
    return newInstance((GetUserPushInfoUseCase) getUserPushInfoUseCaseProvider.get(), (UpdatePushSettingUseCase) updatePushSettingUseCaseProvider.get(), (DefaultSharedPreference) defaultSharedPreferenceProvider.get());
  }

  public static SettingAlarmViewModel newInstance(GetUserPushInfoUseCase getUserPushInfoUseCase,
      UpdatePushSettingUseCase updatePushSettingUseCase,
      DefaultSharedPreference defaultSharedPreference) {
    // Passes its arguments straight to the constructor, in the same order and unchecked.
    return new SettingAlarmViewModel(getUserPushInfoUseCase, updatePushSettingUseCase, defaultSharedPreference);
  }
}
