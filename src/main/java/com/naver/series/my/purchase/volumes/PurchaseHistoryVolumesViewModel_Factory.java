/*
 * Dagger factory that builds PurchaseHistoryVolumesViewModel from a LegacySeriesApiService. The
 * provider is held unresolved and read on each get, so every call constructs a new view model with
 * whatever service the provider returns at that moment. create wraps a provider into a factory.
 * newInstance is the plain constructor call, used by get and by callers already holding a service.
 */
package com.naver.series.my.purchase.volumes;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseHistoryVolumesViewModel_Factory implements Factory<PurchaseHistoryVolumesViewModel> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public PurchaseHistoryVolumesViewModel_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PurchaseHistoryVolumesViewModel get() {
    return newInstance(serviceProvider.get());
  }

  public static PurchaseHistoryVolumesViewModel_Factory create(
      Provider<LegacySeriesApiService> serviceProvider) {
    return new PurchaseHistoryVolumesViewModel_Factory(serviceProvider);
  }

  public static PurchaseHistoryVolumesViewModel newInstance(LegacySeriesApiService service) {
    return new PurchaseHistoryVolumesViewModel(service);
  }
}
