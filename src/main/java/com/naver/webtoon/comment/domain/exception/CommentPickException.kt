package com.naver.webtoon.comment.domain.exception

/**
 * Sealed, so a when over pick failures can cover every case.
 */
sealed class CommentPickException : Throwable() {

    /**
     * 최대 고정 수를 넘어가서 고정 댓글 등록이 불가한 경우
     **/
    class MaximumPickCountException : CommentPickException()
}
