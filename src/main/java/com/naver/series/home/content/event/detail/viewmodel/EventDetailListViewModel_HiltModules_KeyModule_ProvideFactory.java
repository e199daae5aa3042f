/*
 * Supplies, under the HiltViewModelMap.KeySet qualifier, the value that KeyModule.provide()
 * returns for EventDetailListViewModel, which get() boxes to a Boolean.
 */
package com.naver.series.home.content.event.detail.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventDetailListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return EventDetailListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory, created the first time this nested class is touched. The factory
   * keeps no state of its own.
   */
  private static final class InstanceHolder {
    static final EventDetailListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventDetailListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
