/*
 * Supplies MyCookieRepositoryImpl to Dagger from one LegacySeriesApiService provider; get fetches
 * the service and newInstance calls the constructor with it.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is metadata only here; each get call still creates a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MyCookieRepositoryImpl_Factory implements Factory<MyCookieRepositoryImpl> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public MyCookieRepositoryImpl_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MyCookieRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static MyCookieRepositoryImpl newInstance(LegacySeriesApiService service) {
    return new MyCookieRepositoryImpl(service);
  }
}
