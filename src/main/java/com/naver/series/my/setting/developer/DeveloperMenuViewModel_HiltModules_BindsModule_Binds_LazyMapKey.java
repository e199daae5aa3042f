/*
 * Holds the ViewModel's fully qualified class name as a string, the key for the binds module's
 * lazily class-keyed map entry.
 */
package com.naver.series.my.setting.developer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DeveloperMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.my.setting.developer.DeveloperMenuViewModel";
}
