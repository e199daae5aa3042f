/*
 * Supplies IsViewerStatusBarVisibleUseCase objects to Dagger. create() or the constructor fixes
 * the SettingRepository provider in a final field. Each get() then fetches a repository from it
 * and passes it to newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.setting;

import com.naver.series.domain.repository.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records javax.inject.Singleton as the scope of the use case; this factory still builds a new
 * object on every get(), so any single shared instance must be held by the caller.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IsViewerStatusBarVisibleUseCase_Factory implements Factory<IsViewerStatusBarVisibleUseCase> {
  /**
   * Final and set only by the constructor, so the provider cannot change after the factory is
   * built.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  public IsViewerStatusBarVisibleUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public IsViewerStatusBarVisibleUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  /**
   * Static wrapper over the constructor that returns a factory bound to the given provider.
   */
  public static IsViewerStatusBarVisibleUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new IsViewerStatusBarVisibleUseCase_Factory(settingRepositoryProvider);
  }

  public static IsViewerStatusBarVisibleUseCase newInstance(SettingRepository settingRepository) {
    return new IsViewerStatusBarVisibleUseCase(settingRepository);
  }
}
