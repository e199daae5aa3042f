/*
 * Hilt entry point installed in the activity component; injectCommentReplyActivity fills a
 * CommentReplyActivity's injected fields from that component's bindings.
 */
package com.naver.series.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentReplyActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CommentReplyActivity_GeneratedInjector {
  void injectCommentReplyActivity(CommentReplyActivity commentReplyActivity);
}
