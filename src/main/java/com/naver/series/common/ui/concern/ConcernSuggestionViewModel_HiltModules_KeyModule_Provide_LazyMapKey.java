/*
 * Class name string behind the LazyClassKey on KeyModule.provide, identical to the one kept for
 * BindsModule.
 */
package com.naver.series.common.ui.concern;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ConcernSuggestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.concern.ConcernSuggestionViewModel";
}
