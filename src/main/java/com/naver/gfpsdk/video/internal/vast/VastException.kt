/*
 * An open exception type that carries a VastErrorType and a VastErrorCode along with the usual
 * message and cause. Every constructor sets both fields. @Keep stops code shrinking from removing
 * or renaming it.
 */
package com.naver.gfpsdk.video.internal.vast

import androidx.annotation.Keep

@Keep
internal open class VastException : Exception {
    val errorType: VastErrorType
    val errorCode: VastErrorCode

    constructor(errorType: VastErrorType, errorCode: VastErrorCode, message: String?) : super(message) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    /**
     * With only a cause, Throwable sets the message from cause.toString().
     */
    constructor(errorType: VastErrorType, errorCode: VastErrorCode, cause: Throwable) : super(cause) {
        this.errorType = errorType
        this.errorCode = errorCode
    }

    constructor(
        errorType: VastErrorType,
        errorCode: VastErrorCode,
        message: String?,
        cause: Throwable
    ) : super(message, cause) {
        this.errorType = errorType
        this.errorCode = errorCode
    }
}
