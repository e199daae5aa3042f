/*
 * Supplies KeyModule's key-set entry. Both get() and the static provide() return
 * KeyModule.provide(), which is always true; get() returns it boxed as a Boolean so it fits the
 * Factory interface.
 */
package com.naver.series.feature.locker.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class RecentReadViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return RecentReadViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final RecentReadViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecentReadViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
