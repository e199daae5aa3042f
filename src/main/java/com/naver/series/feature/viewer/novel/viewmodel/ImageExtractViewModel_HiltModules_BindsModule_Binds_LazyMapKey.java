/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy
 * class-key map entry.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ImageExtractViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.viewer.novel.viewmodel.ImageExtractViewModel";
}
