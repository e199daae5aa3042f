/*
 * Supplies CookieRepositoryImpl from two providers, the SeriesApiService and a
 * CookieChargeListMapper. get fetches both, service first, and passes them to newInstance, which
 * is the one place that calls the constructor.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.data.mapper.cookie.CookieChargeListMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is recorded for the component. The factory itself keeps no instance and
 * builds a new repository on each get.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieRepositoryImpl_Factory implements Factory<CookieRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<CookieChargeListMapper> chargeListMapperProvider;

  public CookieRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<CookieChargeListMapper> chargeListMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.chargeListMapperProvider = chargeListMapperProvider;
  }

  @Override
  public CookieRepositoryImpl get() {
    return newInstance(serviceProvider.get(), chargeListMapperProvider.get());
  }

  public static CookieRepositoryImpl newInstance(SeriesApiService service,
      CookieChargeListMapper chargeListMapper) {
    return new CookieRepositoryImpl(service, chargeListMapper);
  }
}
