/*
 * Exposes the key module's result as a Factory of Boolean, qualified as an entry in Hilt's view
 * model key set. get() boxes the primitive from the static provide(), which delegates straight to
 * CommentViewModel_HiltModules.KeyModule.
 */
package com.naver.series.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return CommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
