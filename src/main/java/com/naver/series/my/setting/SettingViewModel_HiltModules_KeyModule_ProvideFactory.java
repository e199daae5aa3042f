/*
 * Supplies the Boolean that Hilt's view-model key set (qualifier HiltViewModelMap.KeySet) holds
 * for SettingViewModel; get() boxes the value from
 * SettingViewModel_HiltModules.KeyModule.provide().
 */
package com.naver.series.my.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static, so the value can be read without a factory instance; get() only autoboxes this result.
   */
  public static boolean provide() {
    return SettingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
