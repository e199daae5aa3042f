/*
 * Fully qualified class name that serves as the lazy map key for BindsModule's binding, in place
 * of a class literal.
 */
package com.naver.series.feature.home.recommend.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomePopupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.home.recommend.popup.HomePopupViewModel";
}
