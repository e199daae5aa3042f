/*
 * Dagger factory that builds a PurchaseHistoryRepository from a LegacySeriesApiService and a
 * PurchaseHistoryDao, each drawn from its own Provider.
 */
package com.naver.series.my.purchase;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseHistoryRepository_Factory implements Factory<PurchaseHistoryRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  private final Provider<PurchaseHistoryDao> daoProvider;

  public PurchaseHistoryRepository_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<PurchaseHistoryDao> daoProvider) {
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public PurchaseHistoryRepository get() {
    // Each call asks both providers again and constructs a new repository; whether the service and
    // dao are shared depends on how those providers are scoped.
    return newInstance(serviceProvider.get(), daoProvider.get());
  }

  public static PurchaseHistoryRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider, Provider<PurchaseHistoryDao> daoProvider) {
    return new PurchaseHistoryRepository_Factory(serviceProvider, daoProvider);
  }

  /**
   * Static path for callers that already hold both dependencies, skipping the providers.
   */
  public static PurchaseHistoryRepository newInstance(LegacySeriesApiService service,
      PurchaseHistoryDao dao) {
    return new PurchaseHistoryRepository(service, dao);
  }
}
