/*
 * Holds GnbViewModel's fully qualified class name, which serves as the lazy class key for the
 * BindsModule map binding.
 */
package com.naver.series.common.ui.toolbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class GnbViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.toolbar.GnbViewModel";
}
