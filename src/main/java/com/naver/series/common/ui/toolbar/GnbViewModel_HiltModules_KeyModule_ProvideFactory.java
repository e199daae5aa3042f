/*
 * Supplies the Boolean for GnbViewModel's HiltViewModelMap.KeySet entry by delegating to
 * KeyModule.provide. The factory needs no providers, and every get() returns true.
 */
package com.naver.series.common.ui.toolbar;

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
    "KotlinInternalInJava",
    "cast"
})
public final class GnbViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return GnbViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The factory carries no state, so one shared instance is enough. It is created when
     * InstanceHolder is first touched.
     */
    static final GnbViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GnbViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
