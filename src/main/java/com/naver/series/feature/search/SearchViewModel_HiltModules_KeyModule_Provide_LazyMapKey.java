/*
 * Class key name for the KeyModule key-set entry; it must equal SearchViewModel's fully qualified
 * name and the BindsModule key.
 */
package com.naver.series.feature.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.search.SearchViewModel";
}
