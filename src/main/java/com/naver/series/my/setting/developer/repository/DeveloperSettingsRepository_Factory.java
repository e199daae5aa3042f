/*
 * Builds DeveloperSettingsRepository objects for Dagger. create wraps a provider of
 * DeveloperMenuConfigSource, and each get call pulls a config source from that provider and hands
 * it to newInstance, which runs the repository constructor. newInstance can also be called
 * directly with a ready config source, skipping the provider.
 */
package com.naver.series.my.setting.developer.repository;

import com.naver.series.common.preferences.DeveloperMenuConfigSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeveloperSettingsRepository_Factory implements Factory<DeveloperSettingsRepository> {
  // Queried on every get call, so whether repositories share one config source depends on how this
  // provider is bound, not on this class.
  private final Provider<DeveloperMenuConfigSource> configSourceProvider;

  public DeveloperSettingsRepository_Factory(
      Provider<DeveloperMenuConfigSource> configSourceProvider) {
    this.configSourceProvider = configSourceProvider;
  }

  @Override
  public DeveloperSettingsRepository get() {
    return newInstance(configSourceProvider.get());
  }

  public static DeveloperSettingsRepository_Factory create(
      Provider<DeveloperMenuConfigSource> configSourceProvider) {
    return new DeveloperSettingsRepository_Factory(configSourceProvider);
  }

  public static DeveloperSettingsRepository newInstance(DeveloperMenuConfigSource configSource) {
    return new DeveloperSettingsRepository(configSource);
  }
}
