package com.naver.webtoon.comment.domain.exception

/**
 * 알 수 없는 오류 [Throwable]: a failure none of the other domain exceptions describe.
 */
class UnknownException(message: String?, cause: Throwable?) : Throwable(message, cause) {
    constructor(cause: Throwable) : this(cause.toString(), cause)
}
