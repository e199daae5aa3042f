package com.naver.series.freebox.hourlyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HourlyFreeStateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal HourlyFreeStateViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.freebox.hourlyfree.HourlyFreeStateViewModel";
}
