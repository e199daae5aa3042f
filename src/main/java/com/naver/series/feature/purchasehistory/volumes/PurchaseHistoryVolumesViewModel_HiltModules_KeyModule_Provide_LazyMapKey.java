/*
 * Holds the ViewModel's class name as a string, used as the lazy map key for the KeyModule flag.
 */
package com.naver.series.feature.purchasehistory.volumes;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PurchaseHistoryVolumesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.purchasehistory.volumes.PurchaseHistoryVolumesViewModel";
}
