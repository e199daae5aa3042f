/*
 * Dagger factory for KeyModule's key-set entry. get() boxes the result of provideKey(), which
 * calls the module's static provide() and so always yields true.
 */
package com.naver.series.feature.home.recommend.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HomePopupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  public static boolean provideKey() {
    return HomePopupViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Shared instance created lazily through the holder-class idiom; one instance is enough because
   * the factory has no fields.
   */
  private static final class InstanceHolder {
    static final HomePopupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomePopupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
