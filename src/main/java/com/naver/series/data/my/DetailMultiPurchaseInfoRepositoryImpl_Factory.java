/*
 * Produces DetailMultiPurchaseInfoRepositoryImpl objects as a dagger Factory: get() takes a
 * LegacySeriesApiService from serviceProvider and newInstance passes it unchanged to the
 * repository constructor.
 */
package com.naver.series.data.my;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DetailMultiPurchaseInfoRepositoryImpl_Factory implements Factory<DetailMultiPurchaseInfoRepositoryImpl> {
  private Provider<LegacySeriesApiService> serviceProvider;

  @Override
  public DetailMultiPurchaseInfoRepositoryImpl get() {
    // A new repository is built on each call, and the provider is asked again for the service each
    // time.
    return newInstance(serviceProvider.get());
  }

  public static DetailMultiPurchaseInfoRepositoryImpl newInstance(LegacySeriesApiService service) {
    return new DetailMultiPurchaseInfoRepositoryImpl(service);
  }
}
