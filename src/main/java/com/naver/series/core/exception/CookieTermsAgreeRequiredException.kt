package com.naver.series.core.exception

/**
 * 쿠키 약관 동의가 필요함을 나타낸다.
 */
class CookieTermsAgreeRequiredException : ServiceOperationError()
