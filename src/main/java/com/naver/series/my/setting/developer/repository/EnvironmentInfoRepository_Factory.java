/*
 * Dagger factory that builds EnvironmentInfoRepository from a DeviceInfoRepository and
 * SeriesPreference. Both dependencies are held as providers and resolved only inside get. Each
 * call therefore constructs a new repository, while sharing of the two dependencies is decided by
 * the providers' own scopes. create and the constructor both just store the providers. newInstance
 * is the direct constructor call that get delegates to.
 */
package com.naver.series.my.setting.developer.repository;

import com.naver.series.common.device.DeviceInfoRepository;
import com.naver.series.common.preferences.SeriesPreference;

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
    "rawtypes"
})
public final class EnvironmentInfoRepository_Factory implements Factory<EnvironmentInfoRepository> {
  private final Provider<DeviceInfoRepository> deviceInfoRepositoryProvider;

  private final Provider<SeriesPreference> preferenceProvider;

  public EnvironmentInfoRepository_Factory(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SeriesPreference> preferenceProvider) {
    this.deviceInfoRepositoryProvider = deviceInfoRepositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public EnvironmentInfoRepository get() {
    // The device info provider is read first, then preferences, matching the constructor's
    // parameter order.
    return newInstance(deviceInfoRepositoryProvider.get(), preferenceProvider.get());
  }

  public static EnvironmentInfoRepository_Factory create(
      Provider<DeviceInfoRepository> deviceInfoRepositoryProvider,
      Provider<SeriesPreference> preferenceProvider) {
    return new EnvironmentInfoRepository_Factory(deviceInfoRepositoryProvider, preferenceProvider);
  }

  public static EnvironmentInfoRepository newInstance(
      DeviceInfoRepository deviceInfoRepository, SeriesPreference preference) {
    return new EnvironmentInfoRepository(deviceInfoRepository, preference);
  }
}
