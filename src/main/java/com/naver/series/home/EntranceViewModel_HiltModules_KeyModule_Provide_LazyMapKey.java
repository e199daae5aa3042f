package com.naver.series.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EntranceViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This must equal the fully qualified name of EntranceViewModel, matching the binds lazyClassKeyName above.
   */
  public static String lazyClassKeyName = "com.naver.series.home.EntranceViewModel";
}
