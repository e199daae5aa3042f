/*
 * Holds the class-name string that stands in for the lazy class key of the KeyModule key-set
 * entry.
 */
package com.naver.series.feature.purchase.multi.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MultiPurchaseCheckoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Has to stay identical to the BindsModule key string so that both entries refer to the same
   * view model.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.purchase.multi.viewmodel.MultiPurchaseCheckoutViewModel";
}
