/*
 * Stores EntranceViewModel's fully qualified name, the string used for the lazy class key of the
 * binds entry.
 */
package com.naver.series.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EntranceViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.home.EntranceViewModel";
}
