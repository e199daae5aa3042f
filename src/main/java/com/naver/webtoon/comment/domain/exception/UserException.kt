package com.naver.webtoon.comment.domain.exception

/**
 * Sealed root for user-state failures such as unagreed terms.
 */
sealed class UserException : Throwable() {

    /**
     * 약관동의가 되어있지 않을 경우
     */
    class NotAgreeTermsException : UserException()
}
