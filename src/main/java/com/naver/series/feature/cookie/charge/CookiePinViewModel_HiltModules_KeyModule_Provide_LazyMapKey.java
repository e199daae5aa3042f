package com.naver.series.feature.cookie.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Fully qualified class name of the {@link CookiePinViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class CookiePinViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal CookiePinViewModel's fully qualified name, the same string as the binds-module key.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.cookie.charge.CookiePinViewModel";
}
