/*
 * Gives the key set entry's boolean to callers, forwarding to the module's static provide method,
 * so the result is always true.
 */
package com.naver.series.feature.search.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SearchResultTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return SearchResultTabViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazily holds one shared factory; the JVM builds it the first time the holder class is touched.
   */
  private static final class InstanceHolder {
    static final SearchResultTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchResultTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
