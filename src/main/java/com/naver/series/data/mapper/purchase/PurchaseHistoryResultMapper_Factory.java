/*
 * Builds PurchaseHistoryResultMapper for Dagger around a PurchaseHistoryMapper. The constructor
 * keeps a provider for that dependency. get() resolves the provider and hands the result to the
 * static newInstance().
 */
package com.naver.series.data.mapper.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryResultMapper_Factory implements Factory<PurchaseHistoryResultMapper> {
  private final Provider<PurchaseHistoryMapper> purchaseHistoryMapperProvider;

  public PurchaseHistoryResultMapper_Factory(
      Provider<PurchaseHistoryMapper> purchaseHistoryMapperProvider) {
    this.purchaseHistoryMapperProvider = purchaseHistoryMapperProvider;
  }

  @Override
  public PurchaseHistoryResultMapper get() {
    // The provider is asked again on every call, so whether several result mappers share one
    // PurchaseHistoryMapper depends on that provider's binding.
    return newInstance(purchaseHistoryMapperProvider.get());
  }

  public static PurchaseHistoryResultMapper newInstance(
      PurchaseHistoryMapper purchaseHistoryMapper) {
    return new PurchaseHistoryResultMapper(purchaseHistoryMapper);
  }
}
