/*
 * Entry point that Hilt installs in the activity component. Hilt_MyCommentActivity casts its
 * generated component to this interface and calls injectMyCommentActivity to fill the activity's
 * injected fields.
 */
package com.naver.series.feature.comment.my;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyCommentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MyCommentActivity_GeneratedInjector {
  void injectMyCommentActivity(MyCommentActivity myCommentActivity);
}
