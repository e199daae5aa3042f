package com.naver.series.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the key string under the HiltViewModelMap.KeySet qualifier. The class holds no state,
 * so one shared instance serves every caller.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HourlyFreeStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HourlyFreeStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, this throws here, so a null key never reaches the key
    // set.
    return Preconditions.checkNotNullFromProvides(HourlyFreeStateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The instance is built on the first create() call, and class initialization makes that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final HourlyFreeStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyFreeStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
