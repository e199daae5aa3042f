package com.naver.series.reward;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * A class to store dagger's lazy map key on string.
 */
@DaggerGenerated
@IdentifierNameString
@SuppressWarnings("nullness")
public final class RewardViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * The map key is stored as the class's fully qualified name. It must keep matching
   * RewardViewModel's real name if the class is moved or renamed.
   */
  public static String lazyClassKeyName = "com.naver.series.reward.RewardViewModel";
}
