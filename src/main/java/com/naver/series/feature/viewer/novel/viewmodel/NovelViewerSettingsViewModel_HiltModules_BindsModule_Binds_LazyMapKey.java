/*
 * Holds the settings view model's class name as a string, the lazy class key of the BindsModule
 * map binding.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NovelViewerSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.viewer.novel.viewmodel.NovelViewerSettingsViewModel";
}
