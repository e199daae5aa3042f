package com.naver.series.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the KeySet key string. The class holds no state, so one shared instance serves every
 * caller.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HourlyFreeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HourlyFreeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide() returns null, this throws immediately, so no null key is recorded.
    return Preconditions.checkNotNullFromProvides(HourlyFreeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create() call. Class initialization makes that thread-safe.
     */
    private static final HourlyFreeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HourlyFreeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
