/*
 * Creates PurchaseHistoryVolumesViewModel from a LegacySeriesApiService that it reads from a
 * provider.
 */
package com.naver.series.feature.purchasehistory.volumes;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryVolumesViewModel_Factory implements Factory<PurchaseHistoryVolumesViewModel> {
  private Provider<LegacySeriesApiService> serviceProvider;

  @Override
  public PurchaseHistoryVolumesViewModel get() {
    // Reads the provider on every call, so each call returns a new ViewModel.
    return newInstance(serviceProvider.get());
  }

  /**
   * Static, so a ViewModel can be built from a service that is already in hand, with no factory
   * instance.
   */
  public static PurchaseHistoryVolumesViewModel newInstance(LegacySeriesApiService service) {
    return new PurchaseHistoryVolumesViewModel(service);
  }
}
