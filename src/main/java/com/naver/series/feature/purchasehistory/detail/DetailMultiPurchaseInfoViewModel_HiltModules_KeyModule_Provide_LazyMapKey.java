/*
 * Carries the class-name string for KeyModule's lazy class key; it must equal BindsModule's so
 * both entries refer to DetailMultiPurchaseInfoViewModel.
 */
package com.naver.series.feature.purchasehistory.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DetailMultiPurchaseInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseInfoViewModel";
}
