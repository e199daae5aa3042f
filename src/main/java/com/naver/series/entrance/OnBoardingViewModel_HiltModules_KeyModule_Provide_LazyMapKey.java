/*
 * Same class-name key as the BindsModule entry, used for the KeyModule binding so that both map
 * entries match.
 */
package com.naver.series.entrance;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnBoardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.entrance.OnBoardingViewModel";
}
