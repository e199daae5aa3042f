package com.naver.series.feature.home.ranking.bridge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RankingBridgeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified ViewModel class name used as the map key.
  public static String lazyClassKeyName = "com.naver.series.feature.home.ranking.bridge.RankingBridgeViewModel";
}
