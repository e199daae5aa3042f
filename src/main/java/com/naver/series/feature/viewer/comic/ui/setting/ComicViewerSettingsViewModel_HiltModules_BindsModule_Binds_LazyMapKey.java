package com.naver.series.feature.viewer.comic.ui.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A fully qualified class name key for binding a ViewModel into the map.
 */
@DaggerGenerated
@IdentifierNameString
public final class ComicViewerSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName;

  static {
    // Must equal the view model's fully qualified name. A rename or package move has to update
    // this string too.
    lazyClassKeyName = "com.naver.series.feature.viewer.comic.ui.setting.ComicViewerSettingsViewModel";
  }
}
