/*
 * Supplies the key-set entry for SearchAutoCompleteViewModel: the static provide() delegates to
 * KeyModule.provide(), so it always returns true, and get() returns that value boxed.
 */
package com.naver.series.feature.search.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxing the primitive true yields the cached Boolean.TRUE instance on every call.
    return provide();
  }

  public static boolean provide() {
    return SearchAutoCompleteViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchAutoCompleteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
