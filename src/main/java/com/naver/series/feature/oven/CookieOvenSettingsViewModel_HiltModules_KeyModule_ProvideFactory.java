/*
 * Supplies the boolean marker for the KeyModule map entry. Both get and the static provide
 * delegate to KeyModule.provide, so the value is always true.
 */
package com.naver.series.feature.oven;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CookieOvenSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Static, so callers can obtain the marker without a factory instance.
    return CookieOvenSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Single shared instance, created when the holder class is first loaded.
     */
    static final CookieOvenSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookieOvenSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
