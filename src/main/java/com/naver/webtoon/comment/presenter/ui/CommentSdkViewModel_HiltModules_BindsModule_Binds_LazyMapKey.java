package com.naver.webtoon.comment.presenter.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CommentSdkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal CommentSdkViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.webtoon.comment.presenter.ui.CommentSdkViewModel";
}
