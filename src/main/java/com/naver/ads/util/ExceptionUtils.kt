package com.naver.ads.util

/**
 * Unwraps exceptions that only wrap another one (e.g. ExecutionException around the real cause).
 */
object ExceptionUtils {

    /**
     * Returns the first cause that is not an instance of [wrapperClass] (the exception itself when
     * it is not a wrapper or has no cause that is an Exception).
     */
    @JvmStatic
    fun unwrapException(exception: Exception, wrapperClass: Class<out Throwable>): Exception {
        var current = exception
        while (wrapperClass.isInstance(current)) {
            current = current.cause as? Exception ?: break
        }
        return current
    }
}
