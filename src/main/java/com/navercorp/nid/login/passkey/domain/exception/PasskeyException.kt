/*
 * Wraps a passkey error type as an Exception that carries a numeric error code.
 */
package com.navercorp.nid.login.passkey.domain.exception

internal class PasskeyException(
    val errorCode: Int,
    message: String,
    cause: Throwable?,
    stackTrace: Array<StackTraceElement>,
) : java.lang.Exception(message, cause) {
    init {
        this.stackTrace = stackTrace
    }

    companion object {
        /**
         * Adds 1000 to the type's code, so code 5 gives errorCode 1005; the init block replaces
         * the captured stack trace with the one passed in, which is empty by default.
         */
        fun create(
            errorType: PasskeyErrorType,
            cause: Throwable? = null,
            stackTrace: Array<StackTraceElement> = emptyArray(),
        ) = PasskeyException(
            errorType.code + 1000,
            errorType.message,
            cause,
            stackTrace,
        )
    }
}
