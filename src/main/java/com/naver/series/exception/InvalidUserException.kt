/*
 * IllegalStateException subclass with a fixed Korean message, so handlers for
 * IllegalStateException also catch it.
 */
package com.naver.series.exception

class InvalidUserException : IllegalStateException("유효하지 않은 계정입니다")
