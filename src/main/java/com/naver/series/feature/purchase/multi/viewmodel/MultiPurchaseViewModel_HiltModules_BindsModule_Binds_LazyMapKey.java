/*
 * Holds the class-name string that stands in for the lazy class key of the BindsModule map entry.
 */
package com.naver.series.feature.purchase.multi.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MultiPurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Has to equal the view model's fully qualified class name for the key to match.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseViewModel";
}
