/*
 * Holds the view model's qualified class name as the string key for the BindsModule map entry, so
 * the entry is matched by name.
 */
package com.naver.series.common.ui.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EventPushDialogProcessViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.common.ui.push.EventPushDialogProcessViewModel";
}
