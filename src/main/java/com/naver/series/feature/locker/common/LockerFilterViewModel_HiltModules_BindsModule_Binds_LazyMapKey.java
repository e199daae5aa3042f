/*
 * Holds, as a string, the fully qualified class name used as the lazy class key for BindsModule's
 * LockerFilterViewModel binding.
 */
package com.naver.series.feature.locker.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@IdentifierNameString
public final class LockerFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.common.LockerFilterViewModel";
}
