/*
 * Names GnbViewModel by its fully qualified class name, which serves as the lazy class key for the
 * KeyModule key-set entry.
 */
package com.naver.series.common.ui.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GnbViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.toolbar.GnbViewModel";
}
