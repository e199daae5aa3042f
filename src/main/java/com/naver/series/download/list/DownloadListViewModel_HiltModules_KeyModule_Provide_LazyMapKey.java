package com.naver.series.download.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 *  A class to store current class name as static fields.
 */
@DaggerGenerated
@IdentifierNameString
public final class DownloadListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Holds the same class name as the binds key. Both must name DownloadListViewModel.
   */
  public static String lazyClassKeyName = "com.naver.series.download.list.DownloadListViewModel";
}
