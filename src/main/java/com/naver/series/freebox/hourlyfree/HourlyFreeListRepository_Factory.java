/*
 * Dagger factory for HourlyFreeListRepository that keeps a Provider of LegacySeriesApiService.
 * With empty scope metadata, it constructs a fresh repository on each get.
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
public final class HourlyFreeListRepository_Factory implements Factory<HourlyFreeListRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public HourlyFreeListRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public HourlyFreeListRepository get() {
    // The service is fetched from its provider at each call, and whether it is shared depends on
    // that binding's scope.
    return newInstance(serviceProvider.get());
  }

  public static HourlyFreeListRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new HourlyFreeListRepository_Factory(serviceProvider);
  }

  /**
   * Builds the repository from a service the caller already holds.
   */
  public static HourlyFreeListRepository newInstance(LegacySeriesApiService service) {
    return new HourlyFreeListRepository(service);
  }
}
