/*
 * Holds the view model's qualified class name as the string key for the KeyModule map entry, so
 * that entry is matched by name.
 */
package com.naver.series.common.ui.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.purchase.PurchaseViewModel";
}
