/*
 * Dagger factory for FreeBoxViewModel's key-set entry. get boxes the always-true result of
 * KeyModule.provide.
 */
package com.naver.series.feature.freebox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FreeBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FreeBoxViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The singleton factory is created when this holder class is first used, not when the outer
   * class loads.
   */
  private static final class InstanceHolder {
    static final FreeBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeBoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
