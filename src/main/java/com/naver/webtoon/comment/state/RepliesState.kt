package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable

/**
 * 대댓글 목록 조회에 필요한 상태
 *
 * @param parentPostId 부모 게시글 id
 * @param offsetChildPostId 페이징의 기준이 되는 자식 게시글 id
 * @param showDirectReplyView 해당 값이 true일 때만 답글 작성 공간이 노출된다
 */
@Stable
data class RepliesState(
    val parentPostId: String,
    val offsetChildPostId: String? = null,
    val showDirectReplyView: Boolean = false,
)
