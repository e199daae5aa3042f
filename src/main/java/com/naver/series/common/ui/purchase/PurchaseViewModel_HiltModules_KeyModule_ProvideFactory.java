/*
 * Dagger factory for the KeyModule marker. get() boxes the result of provideKey, which forwards to
 * KeyModule.provide and so always yields true.
 */
package com.naver.series.common.ui.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * The static form lets callers reach the marker without a factory instance.
   */
  public static boolean provideKey() {
    return PurchaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is created the first time this nested class is touched, and the JVM
   * initializes the class only once.
   */
  private static final class InstanceHolder {
    static final PurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
