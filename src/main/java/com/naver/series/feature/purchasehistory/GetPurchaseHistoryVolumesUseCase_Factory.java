/*
 * Builds GetPurchaseHistoryVolumesUseCase objects: get pulls a PurchaseHistoryRepositoryImpl from
 * its provider and hands it to newInstance, which invokes the constructor.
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
public final class GetPurchaseHistoryVolumesUseCase_Factory implements Factory<GetPurchaseHistoryVolumesUseCase> {
  private Provider<PurchaseHistoryRepositoryImpl> repositoryProvider;

  @Override
  public GetPurchaseHistoryVolumesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Because this is static, code that already holds a repository can build the use case without
   * going through the provider.
   */
  public static GetPurchaseHistoryVolumesUseCase newInstance(
      PurchaseHistoryRepositoryImpl repository) {
    return new GetPurchaseHistoryVolumesUseCase(repository);
  }
}
