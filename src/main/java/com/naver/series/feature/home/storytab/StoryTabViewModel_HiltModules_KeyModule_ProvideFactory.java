/*
 * Dagger factory for KeyModule's boolean key-set entry. get() boxes the result of the static
 * provide(), which delegates to KeyModule.provide() and is therefore always true.
 */
package com.naver.series.feature.home.storytab;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class StoryTabViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return StoryTabViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoryTabViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryTabViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
