package com.naver.series.download.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 *  A class to store current class name as static fields.
 */
@DaggerGenerated
@IdentifierNameString
public final class DownloadListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified view model name, kept as a string for the map-key lookup.
   */
  public static String lazyClassKeyName = "com.naver.series.download.list.DownloadListViewModel";
}
