package com.naver.series.feature.locker.scrap.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The string must equal the view model's fully qualified class name; if the class is renamed and
 * this is not, the map lookup by name fails.
 */
@DaggerGenerated
@IdentifierNameString
public final class LockerReadingNotesDetailFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified class name of the view model, used as its map key.
  public static String lazyClassKeyName = "com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailFragmentViewModel";
}
