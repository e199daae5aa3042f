package com.naver.series.feature.locker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LockerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The lazyClassKeyName is the fully qualified class name. If LockerViewModel is renamed or moved, this string
   * must change with it.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.locker.LockerViewModel";
}
