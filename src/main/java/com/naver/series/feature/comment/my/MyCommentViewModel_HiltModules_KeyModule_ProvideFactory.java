/*
 * Dagger factory for KeyModule's map entry. get returns the result of newInstance, which just
 * calls KeyModule.provide, so every call yields true. The qualifier metadata ties the value to the
 * HiltViewModelMap.KeySet map.
 */
package com.naver.series.feature.comment.my;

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
public final class MyCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true returned by newInstance into Boolean.TRUE.
    return newInstance();
  }

  public static boolean newInstance() {
    return MyCommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MyCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
