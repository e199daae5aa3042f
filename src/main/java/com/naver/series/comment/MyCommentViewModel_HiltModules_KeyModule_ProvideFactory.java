/*
 * Supplies the String that MyCommentViewModel_HiltModules.KeyModule.provide returns, qualified for
 * the HiltViewModelMap key set. A single stateless instance is shared through a holder class,
 * which is created on the first create call.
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
public final class MyCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, so a null key never enters the set.
    return Preconditions.checkNotNullFromProvides(MyCommentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
