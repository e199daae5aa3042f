package com.naver.series.my.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the same key as the BindsModule key class; change both together.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Class name of the view model, used as the map key.
  public static String lazyClassKeyName = "com.naver.series.my.setting.SettingViewModel";
}
