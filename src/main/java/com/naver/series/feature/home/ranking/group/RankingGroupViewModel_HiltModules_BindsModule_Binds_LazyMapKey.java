/*
 * Holds the fully qualified class name used as the lazy class key for the BindsModule map entry,
 * as a string instead of a class reference.
 */
package com.naver.series.feature.home.ranking.group;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class RankingGroupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.home.ranking.group.RankingGroupViewModel";
}
