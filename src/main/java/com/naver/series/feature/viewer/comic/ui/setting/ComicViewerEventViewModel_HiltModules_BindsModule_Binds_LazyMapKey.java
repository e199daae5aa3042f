package com.naver.series.feature.viewer.comic.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A fully qualified class name key for binding a ViewModel into the map.
 */
@DaggerGenerated
@IdentifierNameString
public final class ComicViewerEventViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static {
    // Must equal the view model's fully qualified name. A rename or package move requires updating
    // this string.
    lazyClassKeyName = "com.naver.series.feature.viewer.comic.ui.setting.ComicViewerEventViewModel";
  }
}
