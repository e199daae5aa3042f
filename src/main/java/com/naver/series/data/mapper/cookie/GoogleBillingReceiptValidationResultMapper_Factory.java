/*
 * Creates GoogleBillingReceiptValidationResultMapper objects that combine two analytics mappers, a
 * BrazeEventMapper and an AppsFlyerEventMapper, each obtained from its own provider field. get()
 * resolves both and forwards them to newInstance().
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
public final class GoogleBillingReceiptValidationResultMapper_Factory implements Factory<GoogleBillingReceiptValidationResultMapper> {
  private Provider<BrazeEventMapper> brazeEventMapperProvider;

  private Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

  @Override
  public GoogleBillingReceiptValidationResultMapper get() {
    // Arguments are evaluated left to right, so the Braze provider is called before the AppsFlyer
    // provider; the order matches the mapper's constructor parameters.
    return newInstance(brazeEventMapperProvider.get(), appsFlyerEventMapperProvider.get());
  }

  public static GoogleBillingReceiptValidationResultMapper newInstance(
      BrazeEventMapper brazeEventMapper, AppsFlyerEventMapper appsFlyerEventMapper) {
    return new GoogleBillingReceiptValidationResultMapper(brazeEventMapper, appsFlyerEventMapper);
  }
}
