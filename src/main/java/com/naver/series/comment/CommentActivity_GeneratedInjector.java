/*
 * Declares the activity-component entry point that Hilt_CommentActivity casts its component to, so
 * Hilt can fill the injected fields of a CommentActivity.
 */
package com.naver.series.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CommentActivity_GeneratedInjector {
  void injectCommentActivity(CommentActivity commentActivity);
}
