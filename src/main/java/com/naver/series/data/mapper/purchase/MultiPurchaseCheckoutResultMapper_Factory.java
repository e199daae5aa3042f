/*
 * Builds MultiPurchaseCheckoutResultMapper for Dagger from an AppsFlyerEventMapper and a
 * BrazeEventMapper. The constructor stores one provider for each dependency. get() asks both
 * providers for a value and passes the two values to the static newInstance(), which calls the
 * mapper's constructor with the arguments in the same order.
 */
package com.naver.series.data.mapper.purchase;

import com.naver.series.data.mapper.analytics.AppsFlyerEventMapper;
import com.naver.series.data.mapper.analytics.BrazeEventMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MultiPurchaseCheckoutResultMapper_Factory implements Factory<MultiPurchaseCheckoutResultMapper> {
  private final Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

  private final Provider<BrazeEventMapper> brazeEventMapperProvider;

  public MultiPurchaseCheckoutResultMapper_Factory(
      Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider,
      Provider<BrazeEventMapper> brazeEventMapperProvider) {
    this.appsFlyerEventMapperProvider = appsFlyerEventMapperProvider;
    this.brazeEventMapperProvider = brazeEventMapperProvider;
  }

  @Override
  public MultiPurchaseCheckoutResultMapper get() {
    // Both providers are queried on every call, AppsFlyer first and then Braze. Each new mapper
    // therefore receives whatever those bindings hand out at that moment.
    return newInstance(appsFlyerEventMapperProvider.get(), brazeEventMapperProvider.get());
  }

  public static MultiPurchaseCheckoutResultMapper newInstance(AppsFlyerEventMapper appsFlyerEventMapper,
      BrazeEventMapper brazeEventMapper) {
    return new MultiPurchaseCheckoutResultMapper(appsFlyerEventMapper, brazeEventMapper);
  }
}
