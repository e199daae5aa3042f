/*
 * Stores BestCommentViewModel's fully qualified class name as the string key for BindsModule's
 * lazily keyed map entry.
 */
package com.naver.webtoon.comment.presenter.ui.best;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BestCommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.webtoon.comment.presenter.ui.best.BestCommentViewModel";
}
