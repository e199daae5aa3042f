/*
 * Holds the class name used as the lazy map key for BindsModule's binding; it matches
 * RecentReadViewModel's fully qualified name.
 */
package com.naver.series.feature.locker.recentread;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RecentReadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.recentread.RecentReadViewModel";
}
