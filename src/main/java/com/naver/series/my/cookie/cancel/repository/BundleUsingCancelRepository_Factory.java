/*
 * Builds BundleUsingCancelRepository objects from three dependencies: the legacy series API
 * service, the purchase history DAO and a resource provider. The constructor stores a provider for
 * each dependency. get resolves all three and passes them to the static newInstance, which calls
 * the repository constructor. Nothing is cached here, so each get call returns a new repository.
 */
package com.naver.series.my.cookie.cancel.repository;

import com.naver.series.common.resources.ResourceProvider;
import com.naver.series.my.purchase.PurchaseHistoryDao;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BundleUsingCancelRepository_Factory implements Factory<BundleUsingCancelRepository> {
  private final Provider<LegacySeriesApiService> seriesApiServiceProvider;

  private final Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public BundleUsingCancelRepository_Factory(
      Provider<LegacySeriesApiService> seriesApiServiceProvider,
      Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.purchaseHistoryDaoProvider = purchaseHistoryDaoProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public BundleUsingCancelRepository get() {
    // The providers are queried left to right on every call; if any of them throws, the exception
    // propagates and no repository is built.
    return newInstance(seriesApiServiceProvider.get(), purchaseHistoryDaoProvider.get(), resourceProviderProvider.get());
  }

  public static BundleUsingCancelRepository_Factory create(
      Provider<LegacySeriesApiService> seriesApiServiceProvider,
      Provider<PurchaseHistoryDao> purchaseHistoryDaoProvider,
      Provider<ResourceProvider> resourceProviderProvider) {
    return new BundleUsingCancelRepository_Factory(seriesApiServiceProvider, purchaseHistoryDaoProvider, resourceProviderProvider);
  }

  // Builds a repository from dependencies that are already resolved, with no providers involved;
  // the argument order matches the repository constructor.
  public static BundleUsingCancelRepository newInstance(LegacySeriesApiService seriesApiService,
      PurchaseHistoryDao purchaseHistoryDao, ResourceProvider resourceProvider) {
    return new BundleUsingCancelRepository(seriesApiService, purchaseHistoryDao, resourceProvider);
  }
}
