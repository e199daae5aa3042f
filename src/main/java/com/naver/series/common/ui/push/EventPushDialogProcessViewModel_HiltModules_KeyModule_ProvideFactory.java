/*
 * Dagger factory for the KeyModule marker. get() boxes what provideKey returns, and provideKey
 * forwards to KeyModule.provide, so the result is always true.
 */
package com.naver.series.common.ui.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKey();
  }

  /**
   * Static access lets callers get the marker without building a factory.
   */
  public static boolean provideKey() {
    return EventPushDialogProcessViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built lazily on first access to this nested class, and only once.
   */
  private static final class InstanceHolder {
    static final EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
