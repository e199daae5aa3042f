/*
 * Holds the fully qualified name of BridgeCollectionViewModel as a string, the lazy class key for
 * KeyModule.provide's entry in the view-model key set.
 */
package com.naver.series.feature.bridge.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BridgeCollectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.bridge.viewmodel.BridgeCollectionViewModel";
}
