package com.naver.series.feature.home.ranking;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RankingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified ViewModel class name used as the map key.
  public static String lazyClassKeyName = "com.naver.series.feature.home.ranking.RankingViewModel";
}
