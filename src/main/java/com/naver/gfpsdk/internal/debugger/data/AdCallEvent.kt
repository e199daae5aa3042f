/*
 * Holds one ad call's debugger record, tagged by call ID, unit, sequence and error flag.
 */
package com.naver.gfpsdk.internal.debugger.data

data class AdCallEvent(
    val adCallId: String,
    val timeMillis: Long,
    val type: AdCallEventType,
    val json: String,
    val unitId: String?,
    val isError: Boolean,
    val sequence: Int,
)
