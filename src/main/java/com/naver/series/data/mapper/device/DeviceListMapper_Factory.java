/*
 * Supplies DeviceListMapper objects built around a RegisteredDeviceMapper, which has its own
 * dependency-free factory in this package. get() fetches that dependency from the provider field
 * and passes it to newInstance().
 */
package com.naver.series.data.mapper.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeviceListMapper_Factory implements Factory<DeviceListMapper> {
  private Provider<RegisteredDeviceMapper> registeredDeviceMapperProvider;

  @Override
  public DeviceListMapper get() {
    // A new list mapper is made on every call, with the per-device mapper resolved again each
    // time.
    return newInstance(registeredDeviceMapperProvider.get());
  }

  public static DeviceListMapper newInstance(RegisteredDeviceMapper registeredDeviceMapper) {
    return new DeviceListMapper(registeredDeviceMapper);
  }
}
