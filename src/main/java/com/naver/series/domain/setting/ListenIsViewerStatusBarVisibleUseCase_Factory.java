/*
 * Builds ListenIsViewerStatusBarVisibleUseCase objects for Dagger. The constructor or create()
 * stores a SettingRepository provider in a final field. get() reads a repository from that
 * provider and forwards it to newInstance, which calls the use case constructor.
 */
package com.naver.series.domain.setting;

import com.naver.series.domain.repository.setting.SettingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks the use case as Singleton-scoped in Dagger metadata, while get() here still creates a
 * fresh object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ListenIsViewerStatusBarVisibleUseCase_Factory implements Factory<ListenIsViewerStatusBarVisibleUseCase> {
  /**
   * Assigned once in the constructor and never replaced, so every get() uses the same provider.
   */
  private final Provider<SettingRepository> settingRepositoryProvider;

  public ListenIsViewerStatusBarVisibleUseCase_Factory(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  /**
   * The repository is fetched at call time rather than at construction, so the provider is not
   * invoked until an instance is requested.
   */
  @Override
  public ListenIsViewerStatusBarVisibleUseCase get() {
    return newInstance(settingRepositoryProvider.get());
  }

  /**
   * Static alternative to calling the constructor directly, with the same effect.
   */
  public static ListenIsViewerStatusBarVisibleUseCase_Factory create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new ListenIsViewerStatusBarVisibleUseCase_Factory(settingRepositoryProvider);
  }

  public static ListenIsViewerStatusBarVisibleUseCase newInstance(
      SettingRepository settingRepository) {
    return new ListenIsViewerStatusBarVisibleUseCase(settingRepository);
  }
}
