/*
 * Stores WriteCommentViewModel's fully qualified class name as the string key for KeyModule's
 * lazily keyed key-set entry.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class WriteCommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.webtoon.comment.presenter.ui.commentaction.WriteCommentViewModel";
}
