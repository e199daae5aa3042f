/*
 * Holds NovelViewerViewModel's fully qualified class name as the lazy class key for KeyModule's
 * key-set entry, matching the key used by BindsModule.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
@IdentifierNameString
public final class NovelViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Must stay identical to the BindsModule key string, or the map entry and the key-set entry will
  // name different classes.
  public static String lazyClassKeyName = "com.naver.series.feature.viewer.novel.viewmodel.NovelViewerViewModel";
}
