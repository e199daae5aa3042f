/*
 * Toggles for new best and the replies button, plus the starting CommentTab, which may be null.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable
import com.naver.webtoon.comment.model.CommentTab

@Stable
data class OptionalState(
    val enabledNewBest: Boolean,
    val showRepliesButton: Boolean,
    val initialTab: CommentTab?,
)
