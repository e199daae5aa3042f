/*
 * Dagger factory for MemoEditorViewModel's key-set entry. get returns the static provide's result
 * boxed to Boolean, and provide forwards to KeyModule.provide, which returns true every time.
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
    "rawtypes"
})
public final class MemoEditorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return MemoEditorViewModel_HiltModules.KeyModule.provide();
  }

  // Holder-class idiom: the JVM creates INSTANCE only when this nested class is first accessed.
  private static final class InstanceHolder {
    static final MemoEditorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MemoEditorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
