/*
 * Dagger factory for KeyModule's key-set entry; get boxes the constant true that KeyModule.provide
 * returns.
 */
package com.naver.series.common.ui.concern;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConcernSuggestionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return ConcernSuggestionViewModel_HiltModules.KeyModule.provide();
  }

  // Holder for a shared factory instance; the JVM creates INSTANCE only when the holder class is
  // first used, with no explicit locking.
  private static final class InstanceHolder {
    static final ConcernSuggestionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConcernSuggestionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
