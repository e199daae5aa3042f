/*
 * Class name used as the lazy key for the key-set entry. It must match the view model's fully
 * qualified name exactly.
 */
package com.naver.series.feature.contents.home.bundle.purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContentsHomeBundlePurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.contents.home.bundle.purchase.ContentsHomeBundlePurchaseViewModel";
}
