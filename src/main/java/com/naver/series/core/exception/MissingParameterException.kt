/*
 * RuntimeException that wraps a required cause and reuses its message.
 */
package com.naver.series.core.exception

class MissingParameterException(cause: Throwable) : RuntimeException(cause.message, cause)
