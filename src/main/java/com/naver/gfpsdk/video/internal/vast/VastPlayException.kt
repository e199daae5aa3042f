/*
 * Builds VastException instances whose error type is always PLAY, from an error code plus a
 * message, a cause, or both.
 */
package com.naver.gfpsdk.video.internal.vast

class VastPlayException : VastException {
    constructor(errorCode: VastErrorCode, message: String?) : super(
        VastErrorType.PLAY,
        errorCode,
        message
    )

    constructor(errorCode: VastErrorCode, cause: Throwable) : super(
        VastErrorType.PLAY,
        errorCode,
        cause
    )

    constructor(errorCode: VastErrorCode, message: String?, cause: Throwable) : super(
        VastErrorType.PLAY,
        errorCode,
        message,
        cause
    )
}
