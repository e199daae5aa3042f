/*
 * Builds CookieRefundRepository from a LegacySeriesApiService provider. create stores the
 * provider, and get resolves a service on each call and passes it to newInstance, which calls the
 * constructor.
 */
package com.naver.series.my.cookie.refund;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieRefundRepository_Factory implements Factory<CookieRefundRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public CookieRefundRepository_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CookieRefundRepository get() {
    // Nothing is cached here: each get call builds a new repository, and any sharing depends on
    // how this factory is wired.
    return newInstance(serviceProvider.get());
  }

  public static CookieRefundRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new CookieRefundRepository_Factory(serviceProvider);
  }

  public static CookieRefundRepository newInstance(LegacySeriesApiService service) {
    return new CookieRefundRepository(service);
  }
}
