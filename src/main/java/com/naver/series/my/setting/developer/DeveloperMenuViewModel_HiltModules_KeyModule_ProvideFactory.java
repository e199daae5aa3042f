/*
 * Factory for the key module's Boolean binding, qualified by HiltViewModelMap.KeySet. Hilt
 * collects such entries to learn which ViewModels it can build. get() boxes the primitive from the
 * static provide(), which only delegates to the key module's own provide method.
 */
package com.naver.series.my.setting.developer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DeveloperMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public DeveloperMenuViewModel_HiltModules_KeyModule_ProvideFactory() {
  }

  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Static so the component can call the module method directly without creating this factory.
   */
  public static boolean provide() {
    return DeveloperMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final DeveloperMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeveloperMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
