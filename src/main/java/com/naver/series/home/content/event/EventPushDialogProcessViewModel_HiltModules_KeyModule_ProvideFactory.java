/*
 * Supplies the String key that registers EventPushDialogProcessViewModel in Hilt's view-model key
 * set, as the qualifier metadata shows. The factory has no state, so one shared instance serves
 * every caller.
 */
package com.naver.series.home.content.event;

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
    // InstanceHolder is initialised on first access, so every call returns the same instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, so a null key never reaches the key set.
    return Preconditions.checkNotNullFromProvides(EventPushDialogProcessViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventPushDialogProcessViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
