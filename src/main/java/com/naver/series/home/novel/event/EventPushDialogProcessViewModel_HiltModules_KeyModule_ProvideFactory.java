/*
 * Supplies, as a Dagger String factory, the key that
 * EventPushDialogProcessViewModel_HiltModules.KeyModule provides under the HiltViewModelMap.KeySet
 * qualifier; provide rejects a null result through checkNotNullFromProvides.
 */
package com.naver.series.home.novel.event;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EventPushDialogProcessViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the single stateless instance is built when create first loads this class, and
   * every create call returns that instance.
   */
  private static final class InstanceHolder {
    private static final EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
