/*
 * Holds the class name used as the lazy key for the key-set entry. It must match the view model's
 * fully qualified name.
 */
package com.naver.series.feature.contents.home.bundle;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContentsHomeBundleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.contents.home.bundle.ContentsHomeBundleViewModel";
}
