/*
 * Provides the String key registering CommentRegisterViewModel in Hilt's view-model key set, as
 * marked by the KeySet qualifier. The value is KeyModule.provide, checked for null.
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
public final class CommentRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always hands back the single holder instance; the factory has no state, so one instance serves
   * all callers.
   */
  public static CommentRegisterViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentRegisterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CommentRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
