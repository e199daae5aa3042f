package com.naver.series.feature.locker.scrap.detail.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * This key must stay equal to the view model's fully qualified class name, or the key lookup
 * misses it.
 */
@DaggerGenerated
@IdentifierNameString
public final class LockerReadingNotesEditFragmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Fully qualified class name of the view model, used as its map key.
  public static String lazyClassKeyName = "com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragmentViewModel";
}
