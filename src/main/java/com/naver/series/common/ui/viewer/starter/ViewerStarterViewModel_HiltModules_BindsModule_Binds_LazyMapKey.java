/*
 * Holds the fully qualified class name that serves as the lazy map key for the BindsModule
 * binding, so the class itself need not be referenced.
 */
package com.naver.series.common.ui.viewer.starter;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ViewerStarterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.viewer.starter.ViewerStarterViewModel";
}
