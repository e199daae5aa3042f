/*
 * Exposes KeyModule.provide as a Factory<Boolean>; get boxes the primitive returned by the static
 * provide, which forwards to the module, so every call returns true.
 */
package com.naver.series.common.ui.viewer.starter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerStarterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ViewerStarterViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: the single shared factory is created only when this nested class is first used.
  private static final class InstanceHolder {
    static final ViewerStarterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewerStarterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
