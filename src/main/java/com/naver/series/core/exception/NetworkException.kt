package com.naver.series.core.exception

/**
 * 네트워크 상태에 따라 발생할 수 있는 예외
 */
class NetworkException(cause: Throwable) : RuntimeException(cause.message, cause)
