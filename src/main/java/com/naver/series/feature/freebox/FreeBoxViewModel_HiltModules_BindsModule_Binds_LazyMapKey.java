/*
 * Key-name string for FreeBoxViewModel in the binds map. A code shrinker can rewrite it when the
 * class is renamed.
 */
package com.naver.series.feature.freebox;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FreeBoxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.freebox.FreeBoxViewModel";
}
