/*
 * Holds the fully qualified StoryTabViewModel class name, used as the lazy string key for
 * BindsModule's map entry.
 */
package com.naver.series.feature.home.storytab;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class StoryTabViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.home.storytab.StoryTabViewModel";
}
