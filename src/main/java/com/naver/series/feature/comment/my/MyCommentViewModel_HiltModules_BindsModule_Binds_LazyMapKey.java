/*
 * Holds the fully qualified class name used as the lazy class key for BindsModule's view model map
 * entry, stored as a string instead of a Class reference.
 */
package com.naver.series.feature.comment.my;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings("ClassNameShadowing")
@IdentifierNameString
public final class MyCommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.comment.my.MyCommentViewModel";
}
