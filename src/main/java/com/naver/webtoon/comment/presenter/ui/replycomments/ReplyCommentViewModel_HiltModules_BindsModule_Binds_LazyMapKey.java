/*
 * Spells out the qualified name of ReplyCommentViewModel as a string, so the BindsModule map key
 * can be matched without loading the class itself.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ReplyCommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.webtoon.comment.presenter.ui.replycomments.ReplyCommentViewModel";
}
