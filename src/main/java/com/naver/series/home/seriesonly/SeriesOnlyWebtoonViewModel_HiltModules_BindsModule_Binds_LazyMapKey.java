package com.naver.series.home.seriesonly;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name string used as the key under which the view model is bound.
 */
@DaggerGenerated
@SuppressWarnings("unchecked")
@IdentifierNameString
public final class SeriesOnlyWebtoonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Generated key string for the Binds method of the bindings module.
   */
  public static String lazyClassKeyName = "com.naver.series.home.seriesonly.SeriesOnlyWebtoonViewModel";
}
