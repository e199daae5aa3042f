/*
 * Supplies the string key from ViewerStarterViewModel_HiltModules.KeyModule under the
 * HiltViewModelMap KeySet qualifier. Hilt uses this key to tell that ViewerStarterViewModel is one
 * of its injectable view models.
 */
package com.naver.series.viewer.starter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ViewerStarterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewerStarterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the key module ever returns null, so a null never reaches
    // the key set.
    return Preconditions.checkNotNullFromProvides(ViewerStarterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ViewerStarterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewerStarterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
