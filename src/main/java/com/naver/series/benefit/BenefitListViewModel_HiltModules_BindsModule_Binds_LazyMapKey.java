/*
 * Holds the view model's qualified class name as the string form of its map key.
 */
package com.naver.series.benefit;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BenefitListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.benefit.BenefitListViewModel";
}
