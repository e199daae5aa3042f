/*
 * Supplies ListenMobileDataAlertSettingUseCase objects to Dagger. The constructor stores a
 * SettingRepository provider, and each get() pulls a repository from it and hands it to
 * newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.setting;

import com.naver.series.domain.repository.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records the Singleton scope for this use case; the factory itself does no caching, so a single
 * shared instance must be kept by whoever calls it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ListenMobileDataAlertSettingUseCase_Factory implements Factory<ListenMobileDataAlertSettingUseCase> {
  private Provider<SettingRepository> settingRepositoryProvider;

  public ListenMobileDataAlertSettingUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * Asks the stored provider on each call and builds a new use case from the result.
   */
  @Override
  public ListenMobileDataAlertSettingUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static ListenMobileDataAlertSettingUseCase newInstance(
      SettingRepository settingRepository) {
    return new ListenMobileDataAlertSettingUseCase(settingRepository);
  }
}
