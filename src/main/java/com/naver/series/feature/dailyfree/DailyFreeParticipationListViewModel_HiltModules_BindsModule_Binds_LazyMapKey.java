package com.naver.series.feature.dailyfree;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The string must match the view model's fully qualified class name exactly.
 */
@DaggerGenerated
@IdentifierNameString
public final class DailyFreeParticipationListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Class name used as the lazy map key
  public static String lazyClassKeyName = "com.naver.series.feature.dailyfree.DailyFreeParticipationListViewModel";
}
