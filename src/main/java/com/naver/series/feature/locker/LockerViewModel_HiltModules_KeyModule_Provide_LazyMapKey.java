package com.naver.series.feature.locker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LockerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same class-name lazyClassKeyName as in the binds module. Both strings must stay equal to LockerViewModel's
   * real name.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.locker.LockerViewModel";
}
