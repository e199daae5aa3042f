/*
 * Supplies the value of KeyModule.provide, which is true, as a Boolean for the view model key set.
 */
package com.naver.series.event.banner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@ScopeMetadata
public final class EventBannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideInstance();
  }

  /**
   * The static path returns the primitive; only get boxes it.
   */
  public static boolean provideInstance() {
    return EventBannerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory, created only when InstanceHolder is first used.
   */
  private static final class InstanceHolder {
    static final EventBannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EventBannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
