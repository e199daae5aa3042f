/*
 * Dagger factory for HourlyFreeStateRepository. It holds a Provider of LegacySeriesApiService, the
 * same dependency as HourlyFreeListRepository_Factory, and builds a new repository on each get.
 */
package com.naver.series.freebox.hourlyfree;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HourlyFreeStateRepository_Factory implements Factory<HourlyFreeStateRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public HourlyFreeStateRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HourlyFreeStateRepository get() {
    // Pulls the service at call time rather than in the constructor, so building the factory
    // creates nothing.
    return newInstance(serviceProvider.get());
  }

  public static HourlyFreeStateRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new HourlyFreeStateRepository_Factory(serviceProvider);
  }

  /**
   * For callers that already hold a service.
   */
  public static HourlyFreeStateRepository newInstance(LegacySeriesApiService service) {
    return new HourlyFreeStateRepository(service);
  }
}
