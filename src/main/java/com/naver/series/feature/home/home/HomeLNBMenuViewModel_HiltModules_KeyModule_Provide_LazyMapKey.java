/*
 * Holds the view model's fully qualified class name as the lazy class key for its key-set entry.
 */
package com.naver.series.feature.home.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomeLNBMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.home.home.HomeLNBMenuViewModel";
}
