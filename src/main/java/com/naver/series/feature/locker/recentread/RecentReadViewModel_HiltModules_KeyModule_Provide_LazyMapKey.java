/*
 * Holds the class name for the lazy key of KeyModule's entry; it must match the BindsModule key
 * string so both maps name the same ViewModel.
 */
package com.naver.series.feature.locker.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RecentReadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.recentread.RecentReadViewModel";
}
