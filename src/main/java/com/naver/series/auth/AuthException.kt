package com.naver.series.auth

/**
 * 인증 관련 공통 예외.
 */
class AuthException : Exception()
