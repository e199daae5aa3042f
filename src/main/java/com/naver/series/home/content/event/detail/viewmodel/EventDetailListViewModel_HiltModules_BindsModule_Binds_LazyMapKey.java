/*
 * Holds the view model's fully qualified class name as a string, which keys its binding in a
 * class-keyed map.
 */
package com.naver.series.home.content.event.detail.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EventDetailListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.home.content.event.detail.viewmodel.EventDetailListViewModel";
}
