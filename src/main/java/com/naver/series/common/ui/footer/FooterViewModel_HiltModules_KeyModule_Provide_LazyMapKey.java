/*
 * Holds the same class-name string as the BindsModule key, so both map entries refer to
 * FooterViewModel.
 */
package com.naver.series.common.ui.footer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FooterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.footer.FooterViewModel";
}
