package com.naver.series.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventLNBMenuViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the value of KeyModule.provide(), which is fixed to true. get() boxes it into a
   * Boolean on every call.
   */
  public static boolean provide() {
    return EventLNBMenuViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EventLNBMenuViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventLNBMenuViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
