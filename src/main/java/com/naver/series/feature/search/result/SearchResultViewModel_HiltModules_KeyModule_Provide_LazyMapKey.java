/*
 * Holds the fully qualified name of SearchResultViewModel as a public static string, named as a
 * lazy class map key.
 */
package com.naver.series.feature.search.result;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.search.result.SearchResultViewModel";
}
