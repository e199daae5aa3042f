/*
 * Holds the fully qualified name of BridgeCollectionViewModel as a string, the lazy class key that
 * BindsModule.binds uses for its map entry.
 */
package com.naver.series.feature.bridge.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BridgeCollectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.bridge.viewmodel.BridgeCollectionViewModel";
}
