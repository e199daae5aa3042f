/*
 * Class name string behind the LazyClassKey on BindsModule.binds.
 */
package com.naver.series.common.ui.concern;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class ConcernSuggestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.concern.ConcernSuggestionViewModel";
}
