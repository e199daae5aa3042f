package com.naver.series.reward.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class RewardPieceHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal RewardPieceHistoryViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.reward.history.RewardPieceHistoryViewModel";
}
