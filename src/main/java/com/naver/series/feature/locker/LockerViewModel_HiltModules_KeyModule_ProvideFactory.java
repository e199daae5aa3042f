/*
 * Supplies the Boolean for LockerViewModel's key-set entry by delegating to
 * LockerViewModel_HiltModules.KeyModule.provide, so every value it returns is true.
 */
package com.naver.series.feature.locker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LockerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into the Boolean that the Factory interface returns.
    return provide();
  }

  public static boolean provide() {
    return LockerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LockerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
