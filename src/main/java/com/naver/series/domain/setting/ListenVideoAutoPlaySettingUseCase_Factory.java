/*
 * Builds ListenVideoAutoPlaySettingUseCase objects for Dagger. The constructor keeps a
 * SettingRepository provider, and each get() reads a repository from it and passes it to
 * newInstance, which constructs the use case.
 */
package com.naver.series.domain.setting;

import com.naver.series.domain.repository.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope metadata names javax.inject.Singleton, but get() still returns a new object on each call;
 * reuse depends on the caller.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ListenVideoAutoPlaySettingUseCase_Factory implements Factory<ListenVideoAutoPlaySettingUseCase> {
  private Provider<SettingRepository> settingRepositoryProvider;

  public ListenVideoAutoPlaySettingUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * The provider is queried at call time, so the repository is not requested until an instance is
   * needed.
   */
  @Override
  public ListenVideoAutoPlaySettingUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  public static ListenVideoAutoPlaySettingUseCase newInstance(
      SettingRepository settingRepository) {
    return new ListenVideoAutoPlaySettingUseCase(settingRepository);
  }
}
