package com.naver.ads.deferred

/**
 * Thrown when the result of a failed deferred is read; the cause is the deferred's exception.
 */
class RuntimeExecutionException(cause: Exception) : RuntimeException(cause)
