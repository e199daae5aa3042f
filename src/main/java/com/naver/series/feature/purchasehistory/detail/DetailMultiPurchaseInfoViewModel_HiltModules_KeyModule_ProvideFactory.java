/*
 * Exposes KeyModule's key-set entry as a Dagger Factory; get boxes the result of provide, which
 * forwards to KeyModule.provide and so always yields true.
 */
package com.naver.series.feature.purchasehistory.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@DaggerGenerated
public final class DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return DetailMultiPurchaseInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * A single shared instance, created when this holder class is first loaded, which works because
   * the factory has no state.
   */
  private static final class InstanceHolder {
    static final DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
