/*
 * Holds MainViewModel's fully qualified class name as the string key for the KeyModule lazy
 * class-key map entry.
 */
package com.naver.series.feature.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.main.viewmodel.MainViewModel";
}
