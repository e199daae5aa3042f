/*
 * Keeps the view model's fully qualified class name as the string form of BindsModule's lazy class
 * key; it must match that class's actual name.
 */
package com.naver.series.feature.search.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchAutoCompleteViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.search.autocomplete.SearchAutoCompleteViewModel";
}
