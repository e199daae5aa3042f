/*
 * Builds DeveloperSettingsRepository objects for Dagger from a single DeveloperMenuConfiguration,
 * which the stored provider resolves only when get() runs.
 */
package com.naver.series.data.developersetting;

import com.naver.series.core.preference.developer.DeveloperMenuConfiguration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton marker records the binding's scope, but this class keeps no instance, so each
 * get() constructs a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeveloperSettingsRepository_Factory implements Factory<DeveloperSettingsRepository> {
  private final Provider<DeveloperMenuConfiguration> configurationProvider;

  public DeveloperSettingsRepository_Factory(
      Provider<DeveloperMenuConfiguration> configurationProvider) {
    this.configurationProvider = configurationProvider;
  }

  @Override
  public DeveloperSettingsRepository get() {
    return newInstance(configurationProvider.get());
  }

  /**
   * Static path for callers that already hold the configuration, skipping the provider.
   */
  public static DeveloperSettingsRepository newInstance(
      DeveloperMenuConfiguration configuration) {
    return new DeveloperSettingsRepository(configuration);
  }
}
