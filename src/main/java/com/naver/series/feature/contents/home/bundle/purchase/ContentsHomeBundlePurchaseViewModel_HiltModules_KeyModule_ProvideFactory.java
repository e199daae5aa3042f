/*
 * Exposes KeyModule's key-set entry as a Factory<Boolean>. It delegates to KeyModule.provide, so
 * the entry's value has a single source.
 */
package com.naver.series.feature.contents.home.bundle.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ContentsHomeBundlePurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Always yields true, because provide() returns KeyModule.provide(), which returns true.
    return provide();
  }

  public static boolean provide() {
    return ContentsHomeBundlePurchaseViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared instance, created lazily the first time the holder class is touched.
  private static final class InstanceHolder {
    static final ContentsHomeBundlePurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentsHomeBundlePurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
