/*
 * Supplies the onboarding view model's key string, taken from KeyModule.provide, under the Hilt
 * view-model key-set qualifier. The factory has no state, so every create call returns one shared
 * instance.
 */
package com.naver.series.feature.viewer.novel.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class NovelViewerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NovelViewerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module's provide is rejected here with an exception rather than placed in
    // the key set.
    return Preconditions.checkNotNullFromProvides(NovelViewerOnboardingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the shared instance until create first touches it, and relies
   * on class initialization to build it once.
   */
  private static final class InstanceHolder {
    private static final NovelViewerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NovelViewerOnboardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
