/*
 * Holds the StoryTabViewModel class name, used as the lazy string key for KeyModule's key-set map
 * entry.
 */
package com.naver.series.feature.home.storytab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StoryTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.home.storytab.StoryTabViewModel";
}
