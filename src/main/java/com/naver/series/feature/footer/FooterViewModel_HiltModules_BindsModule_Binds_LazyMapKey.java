package com.naver.series.feature.footer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FooterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal FooterViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.footer.FooterViewModel";
}
