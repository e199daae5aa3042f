/*
 * Dagger factory that builds a DetailMultiPurchaseInfoRepository from the LegacySeriesApiService
 * its Provider supplies.
 */
package com.naver.series.my.purchase.detail;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DetailMultiPurchaseInfoRepository_Factory implements Factory<DetailMultiPurchaseInfoRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public DetailMultiPurchaseInfoRepository_Factory(
      Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DetailMultiPurchaseInfoRepository get() {
    // Each call asks the provider for a service and constructs a new repository; the service is
    // shared only if its provider is scoped.
    return newInstance(serviceProvider.get());
  }

  public static DetailMultiPurchaseInfoRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new DetailMultiPurchaseInfoRepository_Factory(serviceProvider);
  }

  /**
   * Static path for callers that already hold the service.
   */
  public static DetailMultiPurchaseInfoRepository newInstance(LegacySeriesApiService service) {
    return new DetailMultiPurchaseInfoRepository(service);
  }
}
