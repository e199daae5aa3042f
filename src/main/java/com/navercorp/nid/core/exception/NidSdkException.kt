package com.navercorp.nid.core.exception

import androidx.annotation.Keep

/**
 * Api, SDK로직 수행중 발생한 예외. (androidx.annotation.Keep)
 */
@Keep
internal class NidSdkException : Exception {

    constructor(message: String, cause: Throwable? = null) : super(message, cause) {
        // Re-applies the captured stack trace to this exception.
        stackTrace = stackTrace
    }

    constructor(
        message: String,
        cause: Throwable? = null,
        stackTrace: Array<StackTraceElement>?,
    ) : super(message, cause) {
        // A null stack trace becomes an empty array.
        this.stackTrace = stackTrace ?: emptyArray()
    }
}
