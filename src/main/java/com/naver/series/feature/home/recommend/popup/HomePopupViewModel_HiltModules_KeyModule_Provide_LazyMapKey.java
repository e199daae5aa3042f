/*
 * Class-name string used as KeyModule's lazy map key; it matches BindsModule's key, so both map
 * entries refer to the same ViewModel.
 */
package com.naver.series.feature.home.recommend.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class HomePopupViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.home.recommend.popup.HomePopupViewModel";
}
