/*
 * Supplies HomeLNBMenuViewModel's key-set entry as a Factory. get boxes the result of provide,
 * which delegates to KeyModule.provide and so always returns true.
 */
package com.naver.series.feature.home.home;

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
public final class HomeLNBMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return HomeLNBMenuViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: the single shared instance is created on first access of InstanceHolder, and
  // class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final HomeLNBMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeLNBMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
