/*
 * Optional logging hooks for entering tabs, comment views and reply views, and for clicks on the
 * post, reply post and profile buttons.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

/**
 * Every hook defaults to null, so a caller supplies only the events it wants to log.
 */
@Stable
data class LoggingState(
    val onEnterTab: ((commentTab: String) -> Unit)? = null,
    val onEnterRepliesCommentView: ((isReply: String) -> Unit)? = null,
    val onEnterCommentView: (() -> Unit)? = null,
    val onClickPostButton: (() -> Unit)? = null,
    val onClickReplyPostButton: (() -> Unit)? = null,
    val onClickProfile: ((onWriter: String, userId: String) -> Unit)? = null,
)
