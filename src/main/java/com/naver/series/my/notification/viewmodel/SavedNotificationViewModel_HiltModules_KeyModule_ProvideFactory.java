/*
 * Supplies the String from SavedNotificationViewModel_HiltModules.KeyModule.provide(), qualified
 * into Hilt's view model key set, so this view model is listed among Hilt view models.
 */
package com.naver.series.my.notification.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SavedNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared factory, which the holder class builds when create() is first
    // called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so a null key never reaches the
    // key set.
    return Preconditions.checkNotNullFromProvides(SavedNotificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SavedNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
