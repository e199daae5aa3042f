/*
 * Holds LockerReadingNotesDetailActivityViewModel's qualified name as the string form of
 * KeyModule's lazy class key.
 */
package com.naver.series.feature.locker.scrap.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LockerReadingNotesDetailActivityViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.scrap.detail.LockerReadingNotesDetailActivityViewModel";
}
