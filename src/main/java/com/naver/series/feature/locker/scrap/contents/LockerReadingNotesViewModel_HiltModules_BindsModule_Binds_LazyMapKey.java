/*
 * Holds LockerReadingNotesViewModel's qualified name as the string form of BindsModule's lazy
 * class key.
 */
package com.naver.series.feature.locker.scrap.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LockerReadingNotesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.scrap.contents.LockerReadingNotesViewModel";
}
