/*
 * Builds GetPurchaseHistoryUseCase objects: get asks the repository provider for a
 * PurchaseHistoryRepositoryImpl and passes it to newInstance, which calls the use case
 * constructor.
 */
package com.naver.series.feature.purchasehistory;

import com.naver.series.data.purchase.PurchaseHistoryRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPurchaseHistoryUseCase_Factory implements Factory<GetPurchaseHistoryUseCase> {
  /**
   * This provider is called once per get call, so each use case built here receives whatever
   * repository the provider returns at that moment.
   */
  private Provider<PurchaseHistoryRepositoryImpl> repositoryProvider;

  @Override
  public GetPurchaseHistoryUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPurchaseHistoryUseCase newInstance(PurchaseHistoryRepositoryImpl repository) {
    return new GetPurchaseHistoryUseCase(repository);
  }
}
