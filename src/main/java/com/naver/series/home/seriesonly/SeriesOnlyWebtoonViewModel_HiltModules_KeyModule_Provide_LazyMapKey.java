package com.naver.series.home.seriesonly;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the same class name string as the binds key, so both entries share one key.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
@IdentifierNameString
public final class SeriesOnlyWebtoonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Generated key string for the Provides method of the key module.
   */
  public static String lazyClassKeyName = "com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel";
}
