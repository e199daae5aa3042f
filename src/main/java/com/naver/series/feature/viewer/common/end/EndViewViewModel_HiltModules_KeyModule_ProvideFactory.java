/*
 * Supplies the KeyModule entry as a Factory: get and the static provide both return
 * KeyModule.provide's value, true, with get boxing it to Boolean.
 */
package com.naver.series.feature.viewer.common.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EndViewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return EndViewViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the single shared INSTANCE until the holder is first used.
   */
  private static final class InstanceHolder {
    static final EndViewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EndViewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
