/*
 * Holds the qualified name of FanCommentViewModel as the string form of the KeyModule map key; it
 * is the same text as the BindsModule key name.
 */
package com.naver.webtoon.comment.presenter.ui.fan;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FanCommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.webtoon.comment.presenter.ui.fan.FanCommentViewModel";
}
