/*
 * Supplies, as a Dagger factory of strings, the value returned by
 * PurchaseViewModel_HiltModules.KeyModule.provide, qualified for Hilt's view model key set. The
 * instance method get and the static provide return the same value, and create always hands back
 * one shared instance.
 */
package com.naver.series.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module fails here instead of entering the key set.
    return Preconditions.checkNotNullFromProvides(PurchaseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
