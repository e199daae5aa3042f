/*
 * Wraps the key-set entry as a Dagger Factory of Boolean. get and the static provide both return
 * KeyModule.provide, which is always true.
 */
package com.naver.series.feature.purchase.multi.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MultiPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MultiPurchaseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds the one shared instance only when the holder class is first loaded.
   */
  private static final class InstanceHolder {
    static final MultiPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MultiPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
