/*
 * Holds the fully qualified class name used as the lazy class key for BindsModule's map entry; it
 * must match DetailMultiPurchaseInfoViewModel's name, and the annotation marks it so shrinking
 * tools can update it on rename.
 */
package com.naver.series.feature.purchasehistory.detail;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class DetailMultiPurchaseInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.purchasehistory.detail.DetailMultiPurchaseInfoViewModel";
}
