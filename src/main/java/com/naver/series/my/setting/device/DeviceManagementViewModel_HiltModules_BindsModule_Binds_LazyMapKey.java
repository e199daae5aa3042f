package com.naver.series.my.setting.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DeviceManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal DeviceManagementViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.my.setting.device.DeviceManagementViewModel";
}
