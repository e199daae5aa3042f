package com.naver.series.feature.cookie.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CookieChargeHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal CookieChargeHistoryViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.cookie.history.CookieChargeHistoryViewModel";
}
