/*
 * Supplies BundleUsingCancelRepositoryImpl to Dagger from one LegacySeriesApiService provider; get
 * fetches the service and newInstance calls the constructor with it.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.network.service.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here. get still builds a new repository on every call, so
 * sharing one instance depends on how the component holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BundleUsingCancelRepositoryImpl_Factory implements Factory<BundleUsingCancelRepositoryImpl> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  public BundleUsingCancelRepositoryImpl_Factory(Provider<LegacySeriesApiService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BundleUsingCancelRepositoryImpl get() {
    return newInstance(serviceProvider.get());
  }

  public static BundleUsingCancelRepositoryImpl newInstance(LegacySeriesApiService service) {
    return new BundleUsingCancelRepositoryImpl(service);
  }
}
