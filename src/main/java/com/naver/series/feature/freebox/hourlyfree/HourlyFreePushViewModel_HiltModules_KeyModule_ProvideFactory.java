/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, which backs the key-set map entry for
 * HourlyFreePushViewModel.
 */
package com.naver.series.feature.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HourlyFreePushViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return HourlyFreePushViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final HourlyFreePushViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyFreePushViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
