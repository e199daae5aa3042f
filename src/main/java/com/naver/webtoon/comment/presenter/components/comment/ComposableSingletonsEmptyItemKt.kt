/*
 * Keeps one preview lambda that shows EmptyItem with a two-line message split by the newline.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsEmptyItemKt {
  @JvmField
  val emptyItemPreview = composableLambdaInstance(-2077638059, false) @Composable { _: ColumnScope ->
    EmptyItem(text = "댓글이 없습니다.\n첫 번째 댓글을 남겨주세요")
  }
}
