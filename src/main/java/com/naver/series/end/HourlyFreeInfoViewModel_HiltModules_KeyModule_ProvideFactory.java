/*
 * Factory for a Boolean entry whose QualifierMetadata names HiltViewModelMap.KeySet, taking its
 * value from HourlyFreeInfoViewModel_HiltModules.KeyModule.provide().
 */
package com.naver.series.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HourlyFreeInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Boxes the primitive from provide() as a Boolean; no state is kept, so each call delegates
   * again.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * KeyModule.provide() always returns true, so every get() yields Boolean.TRUE by autoboxing.
   */
  public static boolean provide() {
    return HourlyFreeInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HourlyFreeInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyFreeInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
