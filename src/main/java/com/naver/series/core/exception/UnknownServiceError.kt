package com.naver.series.core.exception

/**
 * 서비스에서 에러 코드를 내려주지 않았거나 사용하지 않는 에러로 처리될 때 사용되는 예외
 */
class UnknownServiceError : Exception()
