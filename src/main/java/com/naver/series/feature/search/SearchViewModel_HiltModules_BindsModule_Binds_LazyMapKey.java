/*
 * Class key name for the BindsModule map entry; it must equal SearchViewModel's fully qualified
 * name.
 */
package com.naver.series.feature.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.search.SearchViewModel";
}
