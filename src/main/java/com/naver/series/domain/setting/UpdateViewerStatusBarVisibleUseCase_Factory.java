/*
 * Supplies UpdateViewerStatusBarVisibleUseCase objects to Dagger. create() or the constructor
 * stores a SettingRepository provider. Each get() reads a repository from it and passes it to
 * newInstance, which calls the use case constructor.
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
public final class UpdateViewerStatusBarVisibleUseCase_Factory implements Factory<UpdateViewerStatusBarVisibleUseCase> {
  private Provider<SettingRepository> settingRepositoryProvider;

  /**
   * Saves the provider without invoking it, so creating the factory does not itself obtain a
   * repository.
   */
  public UpdateViewerStatusBarVisibleUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * Static wrapper returning a factory bound to the given provider, the same as calling the
   * constructor.
   */
  public static UpdateViewerStatusBarVisibleUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new UpdateViewerStatusBarVisibleUseCase_Factory(settingRepositoryProvider);
  }

  /**
   * Fetches the repository at call time and builds a fresh use case each time, as the empty
   * ScopeMetadata marks the type unscoped.
   */
  @Override
  public UpdateViewerStatusBarVisibleUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  /**
   * Static path for callers holding a repository already; it bypasses the provider and creates a
   * new object on every call.
   */
  public static UpdateViewerStatusBarVisibleUseCase newInstance(
      SettingRepository settingRepository) {
    return new UpdateViewerStatusBarVisibleUseCase(settingRepository);
  }
}
