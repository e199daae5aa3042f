/*
 * Supplies BundlePurchaseResultMapper to Dagger from two analytics event mappers. The constructor
 * only stores one provider per dependency. Each get() call resolves both and hands them to
 * newInstance, which does the construction.
 */
package com.naver.series.data.mapper.contentshome;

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
public final class BundlePurchaseResultMapper_Factory implements Factory<BundlePurchaseResultMapper> {
  private final Provider<BrazeEventMapper> brazeEventMapperProvider;

  private final Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider;

  public BundlePurchaseResultMapper_Factory(Provider<BrazeEventMapper> brazeEventMapperProvider,
      Provider<AppsFlyerEventMapper> appsFlyerEventMapperProvider) {
    this.brazeEventMapperProvider = brazeEventMapperProvider;
    this.appsFlyerEventMapperProvider = appsFlyerEventMapperProvider;
  }

  @Override
  public BundlePurchaseResultMapper get() {
    // Java evaluates arguments left to right, so the first event mapper is resolved before the
    // second; if either provider throws, no mapper is built and the exception reaches the caller.
    return newInstance(brazeEventMapperProvider.get(), appsFlyerEventMapperProvider.get());
  }

  /**
   * Lets a caller that already holds both event mappers build the mapper directly, with no
   * providers; the arguments go to the constructor unchecked.
   */
  public static BundlePurchaseResultMapper newInstance(BrazeEventMapper brazeEventMapper,
      AppsFlyerEventMapper appsFlyerEventMapper) {
    return new BundlePurchaseResultMapper(brazeEventMapper, appsFlyerEventMapper);
  }
}
