/*
 * Supplies the Boolean for FooterViewModel's key-set entry by delegating to KeyModule.provide,
 * which always returns true. The qualifier metadata ties this value to the HiltViewModelMap.KeySet
 * map.
 */
package com.naver.series.common.ui.footer;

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
public final class FooterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return FooterViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared instance, created when the holder class is first loaded; this is possible
  // because the factory has no state.
  private static final class InstanceHolder {
    static final FooterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FooterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
