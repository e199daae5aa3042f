/*
 * Builds MultiPurchaseDiscountListMapper objects, each wrapping a MultiPurchaseDiscountInfoMapper
 * taken from a provider. A new list mapper is built on every get call.
 */
package com.naver.series.data.mapper.contentshome;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class MultiPurchaseDiscountListMapper_Factory implements Factory<MultiPurchaseDiscountListMapper> {
  /**
   * The per-item mapper is taken from this provider each time get runs.
   */
  private Provider<MultiPurchaseDiscountInfoMapper> multiPurchaseDiscountInfoMapperProvider;

  @Override
  public MultiPurchaseDiscountListMapper get() {
    // Resolves the info mapper and passes it to a new list mapper. The factory keeps neither
    // object.
    return newInstance(multiPurchaseDiscountInfoMapperProvider.get());
  }

  public static MultiPurchaseDiscountListMapper newInstance(
      MultiPurchaseDiscountInfoMapper multiPurchaseDiscountInfoMapper) {
    return new MultiPurchaseDiscountListMapper(multiPurchaseDiscountInfoMapper);
  }
}
