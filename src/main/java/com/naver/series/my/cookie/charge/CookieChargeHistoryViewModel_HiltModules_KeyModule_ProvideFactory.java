/*
 * Provides the String key under which CookieChargeHistoryViewModel is registered in Hilt's view
 * model key set. The key is read from KeyModule and served by one shared factory instance.
 */
package com.naver.series.my.cookie.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CookieChargeHistoryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CookieChargeHistoryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's checkNotNullFromProvides rejects a null value from the module instead of passing it
    // on.
    return Preconditions.checkNotNullFromProvides(CookieChargeHistoryViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CookieChargeHistoryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookieChargeHistoryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
