/*
 * Supplies the key-set marker for PurchaseHistoryViewModel: get boxes the boolean from provide,
 * which delegates to KeyModule.provide, so every call yields true.
 */
package com.naver.series.feature.purchasehistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return PurchaseHistoryViewModel_HiltModules.KeyModule.provide();
  }

  // Holds a single shared factory, created when the holder class is first loaded.
  private static final class InstanceHolder {
    static final PurchaseHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
