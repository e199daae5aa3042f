/*
 * Holds the fully qualified name of PurchaseHistoryViewModel, which serves as the lazy map key for
 * the key module's entry.
 */
package com.naver.series.feature.purchasehistory;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PurchaseHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.purchasehistory.PurchaseHistoryViewModel";
}
