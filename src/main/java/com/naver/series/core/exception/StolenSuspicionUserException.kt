package com.naver.series.core.exception

/**
 * 도용의심 계정에 대해 login id, password 입력 시 발생되는 예외 정보
 */
class StolenSuspicionUserException : Exception()
