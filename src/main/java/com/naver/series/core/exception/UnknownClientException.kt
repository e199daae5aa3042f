package com.naver.series.core.exception

/**
 * 앱 단에서 에러 처리가 필요하지 않거나 정확한 처리를 할 수 없을 때 사용하는 예외
 */
class UnknownClientException(cause: Throwable) : RuntimeException(cause.message, cause)
