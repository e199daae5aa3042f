/*
 * Supplies UpdateMobileDataAlertSettingUseCase objects to Dagger. create() or the constructor
 * stores a SettingRepository provider. Each get() fetches a repository from that provider and
 * passes it to newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.setting;

import com.naver.series.domain.repository.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty ScopeMetadata marks the use case as unscoped, so no single shared instance is recorded
 * for it.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateMobileDataAlertSettingUseCase_Factory implements Factory<UpdateMobileDataAlertSettingUseCase> {
  private Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Keeps the provider for later use; it is not called here, only inside get().
   */
  public UpdateMobileDataAlertSettingUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public UpdateMobileDataAlertSettingUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  /**
   * Static wrapper returning a factory bound to the given provider, equivalent to calling the
   * constructor.
   */
  public static UpdateMobileDataAlertSettingUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UpdateMobileDataAlertSettingUseCase_Factory(settingRepositoryProvider);
  }

  /**
   * Static path for callers that already hold a SettingRepository; it needs no factory instance
   * and returns a new use case per call.
   */
  public static UpdateMobileDataAlertSettingUseCase newInstance(
      SettingRepository settingRepository) {
    return new UpdateMobileDataAlertSettingUseCase(settingRepository);
  }
}
