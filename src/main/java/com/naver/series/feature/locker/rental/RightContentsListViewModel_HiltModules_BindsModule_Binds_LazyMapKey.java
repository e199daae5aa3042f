/*
 * Holds the fully qualified name of RightContentsListViewModel as the string form of the lazy
 * class key used by the BindsModule map entry.
 */
package com.naver.series.feature.locker.rental;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RightContentsListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.rental.RightContentsListViewModel";
}
