/*
 * Marks a VAST failure from the load stage: every constructor fixes the error type to
 * VastErrorType.LOAD and passes the given code, message and cause to VastException.
 */
package com.naver.gfpsdk.video.internal.vast

class VastLoadException : VastException {

    constructor(errorCode: VastErrorCode, message: String?) : super(
        VastErrorType.LOAD, errorCode, message
    )

    constructor(errorCode: VastErrorCode, cause: Throwable) : super(
        VastErrorType.LOAD, errorCode, cause
    )

    constructor(errorCode: VastErrorCode, message: String?, cause: Throwable) : super(
        VastErrorType.LOAD, errorCode, message, cause
    )
}
