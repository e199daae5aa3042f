/*
 * Supplies the String key that registers DetailMultiPurchaseInfoViewModel in Hilt's ViewModel key
 * set, as the qualifier metadata names.
 */
package com.naver.series.my.purchase.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single stateless instance, created lazily with thread safety from class
    // initialization.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(DetailMultiPurchaseInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
