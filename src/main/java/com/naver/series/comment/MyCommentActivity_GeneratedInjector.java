/*
 * Entry point in the activity component through which MyCommentActivity receives its members;
 * injectMyCommentActivity is the call that fills them.
 */
package com.naver.series.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyCommentActivity.class
)
public interface MyCommentActivity_GeneratedInjector {
  void injectMyCommentActivity(MyCommentActivity unsafeCasted);
}
