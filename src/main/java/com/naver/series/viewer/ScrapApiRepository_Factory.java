/*
 * Builds a ScrapApiRepository from a LegacySeriesApiService provider, either through get() or,
 * with an explicit service, through the static newInstance.
 */
package com.naver.series.viewer;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScrapApiRepository_Factory implements Factory<ScrapApiRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public ScrapApiRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ScrapApiRepository get() {
    // Calls the provider and the constructor on each call, so every get() returns a new
    // repository; whether the service is shared depends on the provider.
    return newInstance(serviceProvider.get());
  }

  public static ScrapApiRepository_Factory create(Provider<LegacySeriesApiService> serviceProvider) {
    return new ScrapApiRepository_Factory(serviceProvider);
  }

  public static ScrapApiRepository newInstance(LegacySeriesApiService service) {
    return new ScrapApiRepository(service);
  }
}
