package com.naver.series.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HourlyFreeInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal HourlyFreeInfoViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.end.HourlyFreeInfoViewModel";
}
