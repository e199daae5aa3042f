/*
 * A Dagger factory for KeyModule's key-set entry. Both get() and the static provide() simply
 * return what KeyModule.provide() returns, which is always true.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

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
public final class NovelViewerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true, so every call returns Boolean.TRUE.
    return provide();
  }

  public static boolean provide() {
    return NovelViewerViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the JVM creates INSTANCE once, when this nested class is first initialized,
  // without explicit locking.
  private static final class InstanceHolder {
    static final NovelViewerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
