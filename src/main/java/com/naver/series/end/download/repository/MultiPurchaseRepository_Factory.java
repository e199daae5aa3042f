/*
 * Builds a MultiPurchaseRepository from a device ID provider, reading that provider on each get.
 * get itself constructs a new repository every call; the Singleton scope marked on the class is
 * applied by the component that holds this factory, not here.
 */
package com.naver.series.end.download.repository;

import com.naver.series.core.device.id.DeviceIDProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MultiPurchaseRepository_Factory implements Factory<MultiPurchaseRepository> {
  private final Provider<DeviceIDProvider> deviceIdProvider;

  public MultiPurchaseRepository_Factory(Provider<DeviceIDProvider> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public MultiPurchaseRepository get() {
    return newInstance(deviceIdProvider.get());
  }

  public static MultiPurchaseRepository_Factory create(
      Provider<DeviceIDProvider> deviceIdProvider) {
    return new MultiPurchaseRepository_Factory(deviceIdProvider);
  }

  /**
   * Static path for callers that already hold a DeviceIDProvider instance.
   */
  public static MultiPurchaseRepository newInstance(DeviceIDProvider deviceIdProvider) {
    return new MultiPurchaseRepository(deviceIdProvider);
  }
}
