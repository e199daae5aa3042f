package com.naver.webtoon.comment.domain.exception

/**
 * Sealed root for reaction failures; neither subtype carries a message or cause.
 */
sealed class PostReactionException : Throwable() {

    /**
     * 최대 반응 수를 넘어가서 반응을 추가하지 못할 경우
     */
    class MaxReactionCountException : PostReactionException()

    /**
     * 지원하지 않는 반응 코드일 경우
     */
    class InvalidContentException : PostReactionException()
}
