/*
 * A factory for the KeyModule flag. It delegates to KeyModule.provide and boxes the true result
 * for the key-set map.
 */
package com.naver.series.feature.savednotification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SavedNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provideKeyEnabled();
  }

  public static boolean provideKeyEnabled() {
    return SavedNotificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared factory instance, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    static final SavedNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
