/*
 * Creates a LicenseRepository from a single DeviceIDProvider, fetched from its provider on each
 * get() call. ScopeMetadata names javax.inject.Singleton, but this class holds no instance, so
 * sharing one LicenseRepository must come from the code that wraps this factory.
 */
package com.naver.series.download;

import com.naver.series.core.device.id.DeviceIDProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LicenseRepository_Factory implements Factory<LicenseRepository> {
  private final Provider<DeviceIDProvider> deviceIdProvider;

  public LicenseRepository_Factory(Provider<DeviceIDProvider> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public LicenseRepository get() {
    return newInstance(deviceIdProvider.get());
  }

  public static LicenseRepository_Factory create(Provider<DeviceIDProvider> deviceIdProvider) {
    return new LicenseRepository_Factory(deviceIdProvider);
  }

  // Builds a LicenseRepository directly from a DeviceIDProvider the caller already has, without
  // going through a provider.
  public static LicenseRepository newInstance(DeviceIDProvider deviceIDProvider) {
    return new LicenseRepository(deviceIDProvider);
  }
}
