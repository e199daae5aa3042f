/*
 * Supplies the true flag for CookieChargeViewModel's entry in Hilt's view-model key set. get boxes
 * the value, and provideValue simply delegates to KeyModule.provide.
 */
package com.naver.series.feature.cookie.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class CookieChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideValue();
  }

  public static boolean provideValue() {
    return CookieChargeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds a single shared factory, which the JVM creates lazily when this holder class is first
   * loaded.
   */
  private static final class InstanceHolder {
    static final CookieChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookieChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
