/*
 * Holds the tab view model's class name as the string for the key set entry's lazy class key.
 */
package com.naver.series.feature.search.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchResultTabViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.naver.series.feature.search.result.SearchResultTabViewModel";
}
