/*
 * Stores CommentActionViewModel's fully qualified class name as the string key for BindsModule's
 * lazily keyed map entry.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommentActionViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel";
}
