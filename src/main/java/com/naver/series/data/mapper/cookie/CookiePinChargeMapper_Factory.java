/*
 * Supplies CookiePinChargeMapper objects, each built around an AppsFlyerEventMapper drawn from the
 * injected provider. get() resolves that dependency and hands it to newInstance(), which performs
 * the actual construction.
 */
package com.naver.series.data.mapper.cookie;

import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookiePinChargeMapper_Factory implements Factory<CookiePinChargeMapper> {
  private Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

  public CookiePinChargeMapper_Factory(
      Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider) {
    this.appsFlyerEventMapperProvider = appsFlyerEventMapperProvider;
  }

  @Override
  public CookiePinChargeMapper get() {
    // The AppsFlyerEventMapper is fetched on every call, so a new pin charge mapper results each
    // time even if the provider returns the same event mapper.
    return newInstance(appsFlyerEventMapperProvider.get());
  }

  public static CookiePinChargeMapper newInstance(
      AppsFlyerEventMapper appsFlyerEventMapper) {
    return new CookiePinChargeMapper(appsFlyerEventMapper);
  }
}
