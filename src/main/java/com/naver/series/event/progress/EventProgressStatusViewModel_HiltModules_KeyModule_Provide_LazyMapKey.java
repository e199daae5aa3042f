package com.naver.series.event.progress;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EventProgressStatusViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal EventProgressStatusViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.event.progress.EventProgressStatusViewModel";
}
