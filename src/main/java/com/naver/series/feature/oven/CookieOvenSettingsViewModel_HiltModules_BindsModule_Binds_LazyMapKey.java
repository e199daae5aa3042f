/*
 * Holds the view model's fully qualified class name as a string, the key form LazyClassKey uses
 * for the BindsModule map entry.
 */
package com.naver.series.feature.oven;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CookieOvenSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.oven.CookieOvenSettingsViewModel";
}
