/*
 * Stores the view model's class name as the string form of the key set entry's lazy class key.
 */
package com.naver.series.feature.search.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchIntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.naver.series.feature.search.intro.SearchIntroViewModel";
}
