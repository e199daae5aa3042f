/*
 * Supplies the key-set marker for EntranceViewModel: get boxes the boolean returned by provide,
 * which delegates to KeyModule.provide.
 */
package com.naver.series.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class EntranceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EntranceViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created lazily the first time the holder class is accessed.
   */
  private static final class InstanceHolder {
    static final EntranceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntranceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
