/*
 * Builds UpdateVideoAutoPlaySettingUseCase objects for Dagger. The factory comes from create() or
 * the constructor, which keep a SettingRepository provider. get() pulls a repository from it on
 * each call and forwards it to newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.setting;

import com.naver.series.domain.repository.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateVideoAutoPlaySettingUseCase_Factory implements Factory<UpdateVideoAutoPlaySettingUseCase> {
  private Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Stores the provider only; the repository is fetched later, when get() is invoked.
   */
  public UpdateVideoAutoPlaySettingUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor, giving the same factory as new.
   */
  public static UpdateVideoAutoPlaySettingUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UpdateVideoAutoPlaySettingUseCase_Factory(settingRepositoryProvider);
  }

  /**
   * Unscoped, per the empty ScopeMetadata, so every call asks the provider again and returns a
   * separate use case object.
   */
  @Override
  public UpdateVideoAutoPlaySettingUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static UpdateVideoAutoPlaySettingUseCase newInstance(
      SettingRepository settingRepository) {
    return new UpdateVideoAutoPlaySettingUseCase(settingRepository);
  }
}
