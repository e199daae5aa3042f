/*
 * Supplies CommentReplyViewModel's entry in Hilt's view-model key set as a String, taken from
 * CommentReplyViewModel_HiltModules.KeyModule.provide; checkNotNullFromProvides raises an error if
 * that method returns null.
 */
package com.naver.series.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CommentReplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentReplyViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentReplyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder defers building INSTANCE until create first touches it, relying on class
   * initialization for thread safety.
   */
  private static final class InstanceHolder {
    private static final CommentReplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentReplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
