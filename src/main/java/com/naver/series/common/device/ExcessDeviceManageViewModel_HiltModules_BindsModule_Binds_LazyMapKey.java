/*
 * Holds ExcessDeviceManageViewModel's fully qualified class name as a string, the lazy class key
 * of the binds module's map entry.
 */
package com.naver.series.common.device;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ExcessDeviceManageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.device.ExcessDeviceManageViewModel";
}
