/*
 * Supplies CookieUsingCancelRepositoryImpl to Dagger from a single LegacySeriesApiService
 * provider; get fetches the service and newInstance calls the constructor with it.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is only recorded here. Each get call creates another repository, and any reuse depends
 * on how the component wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieUsingCancelRepositoryImpl_Factory implements Factory<CookieUsingCancelRepositoryImpl> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public CookieUsingCancelRepositoryImpl_Factory(
      Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CookieUsingCancelRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static CookieUsingCancelRepositoryImpl newInstance(LegacySeriesApiService service) {
    return new CookieUsingCancelRepositoryImpl(service);
  }
}
