/*
 * Wraps KeyModule.provide() as a Factory of Boolean, qualified as a HiltViewModelMap key set
 * entry. get() boxes the result, which the shown KeyModule makes true on every call.
 */
package com.naver.series.common.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ExcessDeviceManageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Delegates straight to the module, so a change to KeyModule.provide changes this value too.
   */
  public static boolean provide() {
    return ExcessDeviceManageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ExcessDeviceManageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExcessDeviceManageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
