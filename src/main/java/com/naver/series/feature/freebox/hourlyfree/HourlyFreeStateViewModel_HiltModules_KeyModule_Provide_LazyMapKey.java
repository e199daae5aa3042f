/*
 * Holds HourlyFreeStateViewModel's fully qualified name as the string form of the lazy class key
 * on KeyModule.provide, so it must match the class's actual name.
 */
package com.naver.series.feature.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Map key naming the view model class.
 */
@DaggerGenerated
@IdentifierNameString
public final class HourlyFreeStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.freebox.hourlyfree.HourlyFreeStateViewModel";
}
