/*
 * Supplies a Boolean under the HiltViewModelMap.KeySet qualifier by delegating to
 * SearchResultViewModel_HiltModules.KeyModule.provide(). get() boxes the primitive that the static
 * provideFlag() returns. No state is kept, so every call asks KeyModule again.
 */
package com.naver.series.feature.search.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideFlag();
  }

  /**
   * Exposes KeyModule.provide() unchanged; get() boxes the same value, so both paths report one
   * flag.
   */
  public static boolean provideFlag() {
    return SearchResultViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Single instance that is built only when InstanceHolder is first used, following Java's lazy
   * class initialization.
   */
  private static final class InstanceHolder {
    static final SearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
