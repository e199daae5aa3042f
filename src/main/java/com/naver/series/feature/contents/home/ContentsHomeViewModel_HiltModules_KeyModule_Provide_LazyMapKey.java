/*
 * Holds the same fully qualified class name as the key string for KeyModule's key-set entry, so
 * both maps use one key.
 */
package com.naver.series.feature.contents.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ContentsHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.contents.home.ContentsHomeViewModel";
}
