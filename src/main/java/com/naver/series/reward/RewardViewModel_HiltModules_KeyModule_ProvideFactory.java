/*
 * Supplies the key-set flag for RewardViewModel by delegating to KeyModule.provide.
 */
package com.naver.series.reward;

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
public final class RewardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive true from provideEnabled for the Factory interface.
  @Override
  public Boolean get() {
    return provideEnabled();
  }

  // Static, so the flag can be read without a factory object.
  public static boolean provideEnabled() {
    return RewardViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RewardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
