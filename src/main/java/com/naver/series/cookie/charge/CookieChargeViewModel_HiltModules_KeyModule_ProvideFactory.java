/*
 * Supplies for Dagger the String key returned by
 * CookieChargeViewModel_HiltModules.KeyModule.provide, qualified for Hilt's view-model key set. It
 * has no dependencies, so create hands out one shared instance, held lazily in a nested holder
 * class.
 */
package com.naver.series.cookie.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CookieChargeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CookieChargeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so a null key never enters
    // the key set.
    return Preconditions.checkNotNullFromProvides(CookieChargeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CookieChargeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookieChargeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
