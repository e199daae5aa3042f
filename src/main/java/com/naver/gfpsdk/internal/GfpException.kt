/*
 * Exception that builds its GfpError once, when it is constructed, from the message, error type,
 * sub code and stat type; the stat type defaults to ERROR.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.EventTrackingStatType
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpErrorType

internal open class GfpException constructor(
    message: String,
    private val errorType: GfpErrorType,
    private val errorSubCode: String,
    private val statType: EventTrackingStatType? = EventTrackingStatType.ERROR
) : Exception(message) {

    val error = GfpError.create(errorType, errorSubCode, message, statType)
}
