/*
 * Holds, as a string, the fully qualified class name used as the lazy class key for KeyModule's
 * LockerFilterViewModel key-set entry.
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
public final class LockerFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.common.LockerFilterViewModel";
}
