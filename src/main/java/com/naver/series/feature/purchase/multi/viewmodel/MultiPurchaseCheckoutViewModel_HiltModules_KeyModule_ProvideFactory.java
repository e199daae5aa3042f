/*
 * Exposes the key-set entry as a Dagger Factory of Boolean. Both get and the static provide
 * delegate to KeyModule.provide, which always returns true.
 */
package com.naver.series.feature.purchase.multi.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MultiPurchaseCheckoutViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MultiPurchaseCheckoutViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single instance only when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final MultiPurchaseCheckoutViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiPurchaseCheckoutViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
