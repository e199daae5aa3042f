package com.naver.webtoon.comment.domain.exception

/**
 * Sealed root for block-user failures, extending Throwable rather than Exception.
 */
sealed class PostBlockUserException: Throwable() {

    /**
     * 최대 차단 수를 넘어가서 사용자 차단이 불가한 경우
     **/
    class MaxBlockCountException : PostBlockUserException()
}
