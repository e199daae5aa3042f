/*
 * Holds a timestamped, typed debugger record with a JSON payload and error flag.
 */
package com.naver.gfpsdk.internal.debugger.data

data class DebuggerEvent(
    val timeMillis: Long,
    val type: DebuggerEventType,
    val json: String,
    val isError: Boolean,
)
