/*
 * Supplies the String key that registers PurchaseHistoryViewModel in Hilt's ViewModel key set, as
 * the qualifier metadata names.
 */
package com.naver.series.my.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PurchaseHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the one stateless instance lazily, with thread safety from class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(PurchaseHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
