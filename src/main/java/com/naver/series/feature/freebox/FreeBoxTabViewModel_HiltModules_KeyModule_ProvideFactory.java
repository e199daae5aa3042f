/*
 * Dagger factory for the key-set entry. get boxes the value that KeyModule.provide returns, which
 * is always true.
 */
package com.naver.series.feature.freebox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FreeBoxTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FreeBoxTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single factory instance is created only when this nested class is first
   * accessed.
   */
  private static final class InstanceHolder {
    static final FreeBoxTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FreeBoxTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
