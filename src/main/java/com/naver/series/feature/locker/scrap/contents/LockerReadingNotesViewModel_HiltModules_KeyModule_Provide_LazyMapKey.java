/*
 * Holds LockerReadingNotesViewModel's qualified name as the string form of KeyModule's lazy class
 * key.
 */
package com.naver.series.feature.locker.scrap.contents;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LockerReadingNotesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.scrap.contents.LockerReadingNotesViewModel";
}
