/*
 * Holds a view's layout record for an ad call, typed and JSON-encoded.
 */
package com.naver.gfpsdk.internal.debugger.data

data class ViewLayoutEvent(
    val adCallId: String,
    val viewId: String,
    val timeMillis: Long,
    val type: ViewLayoutEventType,
    val json: String,
    val adType: String?,
)
