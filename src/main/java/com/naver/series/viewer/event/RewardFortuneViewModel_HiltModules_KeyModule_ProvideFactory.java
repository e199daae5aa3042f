/*
 * Supplies the string key that KeyModule gives for RewardFortuneViewModel, under the
 * HiltViewModelMap KeySet qualifier. Hilt uses this key to recognise the view model as injectable.
 */
package com.naver.series.viewer.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RewardFortuneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RewardFortuneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance. The holder class delays creating it until first use, and class
    // initialisation makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RewardFortuneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RewardFortuneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RewardFortuneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
