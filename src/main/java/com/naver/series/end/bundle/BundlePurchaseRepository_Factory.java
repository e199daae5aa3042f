/*
 * Supplies BundlePurchaseRepository objects built from a LegacySeriesApiService and a
 * DeviceIDProvider. The constructor only stores the two providers, and get() resolves both and
 * passes them to newInstance(). The static create() builds the factory, and newInstance() builds a
 * repository directly.
 */
package com.naver.series.end.bundle;

import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BundlePurchaseRepository_Factory implements Factory<BundlePurchaseRepository> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  /**
   * Despite its name, this field is a Provider of DeviceIDProvider. get() resolves it and passes
   * on the resolved DeviceIDProvider, not this provider.
   */
  private final Provider<DeviceIDProvider> deviceIdProvider;

  public BundlePurchaseRepository_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public BundlePurchaseRepository get() {
    // Per call, the providers are read in order: API service, then device id.
    return newInstance(legacySeriesApiServiceProvider.get(), deviceIdProvider.get());
  }

  public static BundlePurchaseRepository_Factory create(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    return new BundlePurchaseRepository_Factory(legacySeriesApiServiceProvider, deviceIdProvider);
  }

  public static BundlePurchaseRepository newInstance(
      LegacySeriesApiService legacySeriesApiService, DeviceIDProvider deviceIdProvider) {
    return new BundlePurchaseRepository(legacySeriesApiService, deviceIdProvider);
  }
}
