/*
 * Builds DetailMultiPurchaseInfoViewModel for Dagger by passing the repository from its provider
 * to the view model's constructor.
 */
package com.naver.series.feature.purchasehistory.detail;

import com.naver.series.data.my.DetailMultiPurchaseInfoRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class DetailMultiPurchaseInfoViewModel_Factory implements Factory<DetailMultiPurchaseInfoViewModel> {
  @Override
  public DetailMultiPurchaseInfoViewModel get() {
    // Does a fresh repository lookup and creates a new view model on every call; any sharing
    // depends on how the provider is scoped.
    return newInstance(multiPurchaseInfoRepositoryImplProvider.get());
  }

  private Provider<DetailMultiPurchaseInfoRepositoryImpl> multiPurchaseInfoRepositoryImplProvider;

  /**
   * Static entry that does only the construction, usable when the repository is already in hand.
   */
  public static DetailMultiPurchaseInfoViewModel newInstance(
      DetailMultiPurchaseInfoRepositoryImpl multiPurchaseInfoRepositoryImpl) {
    return new DetailMultiPurchaseInfoViewModel(multiPurchaseInfoRepositoryImpl);
  }
}
