/*
 * Creates PaymentMapper objects from a BrazeEventMapper and an AppsFlyerEventMapper, the same pair
 * of analytics mappers the receipt validation result mapper in this package receives. get() pulls
 * one of each from the provider fields.
 */
package com.naver.series.data.mapper.cookie;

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
public final class PaymentMapper_Factory implements Factory<PaymentMapper> {
  private Provider<BrazeEventMapper> brazeEventMapperProvider;

  private Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

  @Override
  public PaymentMapper get() {
    // Each call resolves both providers again and constructs a separate PaymentMapper.
    return newInstance(brazeEventMapperProvider.get(), appsFlyerEventMapperProvider.get());
  }

  public static PaymentMapper newInstance(BrazeEventMapper brazeEventMapper,
      AppsFlyerEventMapper appsFlyerEventMapper) {
    return new PaymentMapper(brazeEventMapper, appsFlyerEventMapper);
  }
}
