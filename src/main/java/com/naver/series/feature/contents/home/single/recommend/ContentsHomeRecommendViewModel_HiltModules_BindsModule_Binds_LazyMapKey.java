/*
 * Stores the recommend view model's class name as the string form of BindsModule's lazy map key.
 */
package com.naver.series.feature.contents.home.single.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContentsHomeRecommendViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * IdentifierNameString lets code shrinkers keep this string in step with the class's real name.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.contents.home.single.recommend.ContentsHomeRecommendViewModel";
}
