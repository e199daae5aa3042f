/*
 * Supplies the KeySet marker for NewestCommentViewModel. get() boxes the result of provide(),
 * which forwards to KeyModule.provide() and so always yields true. InstanceHolder keeps a single
 * stateless shared instance, created the first time the holder class is accessed.
 */
package com.naver.webtoon.comment.presenter.ui.newest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NewestCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return NewestCommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final NewestCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewestCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
