/*
 * Supplies the key-set entry: get boxes the boolean from the static provide, which forwards to
 * KeyModule.provide, so every call yields true.
 */
package com.naver.series.feature.locker.rental;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RightContentsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RightContentsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Single shared factory instance, created the first time the holder class is loaded.
   */
  private static final class InstanceHolder {
    static final RightContentsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RightContentsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
