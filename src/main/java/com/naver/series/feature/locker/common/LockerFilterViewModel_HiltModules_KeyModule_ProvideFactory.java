/*
 * Supplies the key-set entry for LockerFilterViewModel by delegating to KeyModule.provide. get
 * boxes the primitive result into a Boolean. The static provide lets callers read the value
 * without an instance.
 */
package com.naver.series.feature.locker.common;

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
public final class LockerFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Always yields true, because KeyModule.provide returns the constant true.
    return LockerFilterViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LockerFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LockerFilterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
