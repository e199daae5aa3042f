/*
 * Produces RegisteredDeviceMapper objects with no dependencies; the device list mapper takes one
 * of these as its only constructor argument.
 */
package com.naver.series.data.mapper.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RegisteredDeviceMapper_Factory implements Factory<RegisteredDeviceMapper> {
  @Override
  public RegisteredDeviceMapper get() {
    return newInstance();
  }

  public static RegisteredDeviceMapper newInstance() {
    return new RegisteredDeviceMapper();
  }

  /**
   * Lazily created shared factory; the JVM initialises the field on first access to the holder
   * class.
   */
  private static final class InstanceHolder {
    static final RegisteredDeviceMapper_Factory INSTANCE = new RegisteredDeviceMapper_Factory();
  }
}
