package com.naver.series.feature.viewer.comic.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A fully qualified class name key for the ViewModel key set.
 */
@DaggerGenerated
@IdentifierNameString
public final class ComicViewerEventViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName;

  static {
    // Must match the view model's fully qualified name whenever the class is renamed or moved.
    lazyClassKeyName = "com.naver.series.feature.viewer.comic.ui.setting.ComicViewerEventViewModel";
  }
}
