/*
 * Wraps an optional cause and copies its message; both are null without a cause.
 */
package com.naver.series.core.exception

class AuthException(cause: Throwable?) : RuntimeException(cause?.message, cause)
