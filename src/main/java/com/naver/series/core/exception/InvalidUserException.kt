/*
 * IllegalStateException with a fixed Korean message saying the account is invalid.
 */
package com.naver.series.core.exception

class InvalidUserException : IllegalStateException("유효하지 않은 계정입니다")
