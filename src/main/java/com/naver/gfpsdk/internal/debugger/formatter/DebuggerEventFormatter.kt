/*
 * Turns debugger events into display text: a formatted timestamp for any event, and a body only
 * for initialization success or failure events.
 */
package com.naver.gfpsdk.internal.debugger.formatter

import com.naver.gfpsdk.internal.debugger.data.DebuggerEvent
import com.naver.gfpsdk.internal.debugger.data.DebuggerEventType
import com.naver.gfpsdk.internal.debugger.utils.DebuggerFormatUtils
import org.json.JSONObject

internal object DebuggerEventFormatter {

    fun formatEventTime(event: DebuggerEvent): String =
        formatTime(event.timeMillis)

    private fun formatTime(timeMillis: Long): String =
        DebuggerFormatUtils.formatTimestamp(timeMillis)

    /**
     * Returns null for every other event type, and whenever the json cannot be parsed or the
     * needed field is empty, so that callers show no body.
     */
    fun format(event: DebuggerEvent): String? {
        return when (event.type) {
            DebuggerEventType.INITIALIZE_SUCCESS -> {
                try {
                    // The "json" field carries a nested JSON document as a string, which is parsed
                    // a second time and pretty-printed with two-space indentation.
                    val jsonStr = JSONObject(event.json).optString("json", "")
                    if (jsonStr.isEmpty()) null
                    else JSONObject(jsonStr).toString(2)
                } catch (_: Exception) {
                    null
                }
            }
            DebuggerEventType.INITIALIZE_FAIL -> {
                try {
                    val msg = JSONObject(event.json).optString("errorMessage", "")
                    if (msg.isEmpty()) null else msg
                } catch (_: Exception) {
                    null
                }
            }
            else -> null
        }
    }
}
