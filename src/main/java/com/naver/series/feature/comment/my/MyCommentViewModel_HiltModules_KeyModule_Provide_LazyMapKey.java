/*
 * Holds the fully qualified class name used as the lazy class key for KeyModule's key-set entry.
 * It matches BindsModule's key, so both maps refer to the same view model.
 */
package com.naver.series.feature.comment.my;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings("ClassNameShadowing")
@IdentifierNameString
public final class MyCommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.comment.my.MyCommentViewModel";
}
