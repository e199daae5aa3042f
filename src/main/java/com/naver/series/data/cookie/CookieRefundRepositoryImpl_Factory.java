/*
 * Supplies CookieRefundRepositoryImpl to Dagger: get takes the LegacySeriesApiService from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is metadata only; each get still constructs a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieRefundRepositoryImpl_Factory implements Factory<CookieRefundRepositoryImpl> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public CookieRefundRepositoryImpl_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CookieRefundRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  /**
   * Code that already holds a service can call this to build the repository without a provider.
   */
  public static CookieRefundRepositoryImpl newInstance(LegacySeriesApiService service) {
    return new CookieRefundRepositoryImpl(service);
  }
}
