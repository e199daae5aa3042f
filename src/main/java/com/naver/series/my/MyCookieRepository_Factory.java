/*
 * Produces MyCookieRepository objects. create stores a LegacySeriesApiService provider, and each
 * get draws a service from it and builds the repository with newInstance.
 */
package com.naver.series.my;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyCookieRepository_Factory implements Factory<MyCookieRepository> {
  // Read lazily, only when get is called, not when the factory is constructed.
  private final Provider<LegacySeriesApiService> serviceProvider;

  public MyCookieRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyCookieRepository get() {
    // Builds a new repository on every call.
    return newInstance(serviceProvider.get());
  }

  public static MyCookieRepository_Factory create(Provider<LegacySeriesApiService> serviceProvider) {
    return new MyCookieRepository_Factory(serviceProvider);
  }

  // Bypasses the provider, so the caller must supply the service itself.
  public static MyCookieRepository newInstance(LegacySeriesApiService service) {
    return new MyCookieRepository(service);
  }
}
