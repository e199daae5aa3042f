package com.naver.series.core.exception

/**
 * 네트워크 문제, 컨텐츠 관련 에러 - 서버 400, 500, open api 에러
 */
open class ServiceOperationError(
    val errorMessage: String? = null,
    cause: Throwable? = null
) : Exception(cause)
