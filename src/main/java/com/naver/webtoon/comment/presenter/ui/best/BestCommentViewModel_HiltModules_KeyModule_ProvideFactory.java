/*
 * Exposes KeyModule.provide as a Factory of Boolean, so the key-set entry for BestCommentViewModel
 * can be requested like any other binding. Both get and provide return true.
 */
package com.naver.webtoon.comment.presenter.ui.best;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BestCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Autoboxes the primitive result of provide into a Boolean on each call.
   */
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return BestCommentViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BestCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BestCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
