/*
 * Holds the fully qualified class name used as the lazy class key for the KeyModule key-set entry,
 * as a string.
 */
package com.naver.series.feature.home.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class RecommendHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.home.recommend.RecommendHomeViewModel";
}
