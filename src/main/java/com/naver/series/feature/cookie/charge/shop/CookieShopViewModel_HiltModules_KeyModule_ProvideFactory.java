/*
 * Serves the KeyModule map entry: get() boxes the boolean from provide(), which forwards to
 * KeyModule.provide(), so each call yields true.
 */
package com.naver.series.feature.cookie.charge.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CookieShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CookieShopViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds a single shared factory, created when this holder class is first loaded; the factory
   * keeps no state.
   */
  private static final class InstanceHolder {
    static final CookieShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CookieShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
