package com.naver.webtoon.comment.domain.exception

/**
 * 네트워크 오류 [Throwable]
 */
class NetworkConnectionException(message: String, cause: Throwable?) : Throwable(message, cause)
