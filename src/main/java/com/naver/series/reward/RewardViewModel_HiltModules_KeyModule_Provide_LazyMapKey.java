package com.naver.series.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to store dagger's lazy map key on string.
 */
@DaggerGenerated
@IdentifierNameString
@SuppressWarnings("nullness")
public final class RewardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The key module uses the same qualified class name as the binds key. Both must name
   * RewardViewModel identically.
   */
  public static String lazyClassKeyName = "com.naver.series.reward.RewardViewModel";
}
