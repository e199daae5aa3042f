/*
 * Exposes KeyModule.provide() as a Factory<Boolean> so the key-set map can request the entry like
 * any other binding.
 */
package com.naver.series.feature.viewer.common.proxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewerSchemeProxyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true from provide() is autoboxed to Boolean here.
    return provide();
  }

  public static boolean provide() {
    // This defers to the module method, so the value always matches what KeyModule declares.
    return ViewerSchemeProxyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ViewerSchemeProxyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewerSchemeProxyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
