package com.naver.series.feature.search.autocomplete;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchAutoCompleteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same name string as the BindsModule lazyClassKeyName; both must follow the view model's class name.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.search.autocomplete.SearchAutoCompleteViewModel";
}
