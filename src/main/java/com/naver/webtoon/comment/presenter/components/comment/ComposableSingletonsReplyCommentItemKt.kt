/*
 * Keeps one preview lambda that renders ReplyCommentItem from the unchanged
 * CommentItemUiModel.preview() model.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsReplyCommentItemKt {
  @JvmField
  val replyCommentItemPreview = composableLambdaInstance(926051757, false) @Composable { _: ColumnScope ->
      ReplyCommentItem(model = CommentItemUiModel.preview())
    }
}
