/*
 * Creates DeviceIdRepositoryImpl objects for Dagger by resolving one DeviceIdProvider from the
 * stored provider and passing it to the constructor.
 */
package com.naver.series.data.device;

import com.naver.series.core.device.id.DeviceIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceIdRepositoryImpl_Factory implements Factory<DeviceIdRepositoryImpl> {
  /**
   * This is a Provider whose value is a DeviceIdProvider, so get() on it yields the provider
   * object the repository needs.
   */
  private final Provider<DeviceIdProvider> deviceIdProvider;

  public DeviceIdRepositoryImpl_Factory(Provider<DeviceIdProvider> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public DeviceIdRepositoryImpl get() {
    // Each call yields a fresh repository, and this class stores nothing beyond the provider.
    return newInstance(deviceIdProvider.get());
  }

  public static DeviceIdRepositoryImpl newInstance(DeviceIdProvider deviceIdProvider) {
    return new DeviceIdRepositoryImpl(deviceIdProvider);
  }
}
