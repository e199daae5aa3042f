package com.naver.series.feature.cookie.charge;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Fully qualified class name of the {@link CookiePinViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class CookiePinViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal CookiePinViewModel's fully qualified name. Moving or renaming the class requires
   * this string to change with it.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.cookie.charge.CookiePinViewModel";
}
