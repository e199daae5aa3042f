package com.naver.series.feature.locker.scrap.detail.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * This string must match the view model's fully qualified name, or the binding is not found by
 * that key.
 */
@DaggerGenerated
@IdentifierNameString
public final class LockerReadingNotesEditFragmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Fully qualified class name of the view model, used as its map key.
  public static String lazyClassKeyName = "com.naver.series.feature.locker.scrap.detail.edit.LockerReadingNotesEditFragmentViewModel";
}
