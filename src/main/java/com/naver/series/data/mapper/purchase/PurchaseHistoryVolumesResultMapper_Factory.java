/*
 * Builds PurchaseHistoryVolumesResultMapper for Dagger from a PurchaseVolumeMapper and a
 * PurchaseHistoryMapper. Both providers are stored at construction. get() resolves them with the
 * volume mapper first, and newInstance() passes them to the mapper's constructor in that same
 * order.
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
public final class PurchaseHistoryVolumesResultMapper_Factory implements Factory<PurchaseHistoryVolumesResultMapper> {
  private final Provider<PurchaseVolumeMapper> purchaseVolumeMapperProvider;

  private final Provider<PurchaseHistoryMapper> purchaseHistoryMapperProvider;

  /**
   * The providers are stored without null checks, so a null provider only shows up as a
   * NullPointerException when get() runs.
   */
  public PurchaseHistoryVolumesResultMapper_Factory(Provider<PurchaseVolumeMapper> purchaseVolumeMapperProvider,
      Provider<PurchaseHistoryMapper> purchaseHistoryMapperProvider) {
    this.purchaseVolumeMapperProvider = purchaseVolumeMapperProvider;
    this.purchaseHistoryMapperProvider = purchaseHistoryMapperProvider;
  }

  @Override
  public PurchaseHistoryVolumesResultMapper get() {
    return newInstance(purchaseVolumeMapperProvider.get(), purchaseHistoryMapperProvider.get());
  }

  public static PurchaseHistoryVolumesResultMapper newInstance(PurchaseVolumeMapper purchaseVolumeMapper,
      PurchaseHistoryMapper purchaseHistoryMapper) {
    return new PurchaseHistoryVolumesResultMapper(purchaseVolumeMapper, purchaseHistoryMapper);
  }
}
