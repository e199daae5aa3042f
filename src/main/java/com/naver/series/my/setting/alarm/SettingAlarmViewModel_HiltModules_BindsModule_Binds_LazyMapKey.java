package com.naver.series.my.setting.alarm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * This string must equal SettingAlarmViewModel's fully qualified name to match.
 */
@DaggerGenerated
@IdentifierNameString
public final class SettingAlarmViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name of the view model, used as the map key.
  public static String lazyClassKeyName = "com.naver.series.my.setting.alarm.SettingAlarmViewModel";
}
