/*
 * Holds the fully qualified class name that serves as the lazy map key for the KeyModule binding,
 * matching the key used by BindsModule.
 */
package com.naver.series.common.ui.viewer.starter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ViewerStarterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel";
}
