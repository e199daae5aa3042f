/*
 * One impression or click event record; sent, the only mutable field, starts false.
 */
package com.naver.series.data.model.airs

import androidx.annotation.Keep

/**
 * page defaults to 1; only byPassData and rank are nullable.
 */
@Keep
data class AirsLog(
    val userId: String,
    val eventType: EventType,
    val sessionId: String,
    val itemId: String,
    val itemKey: String,
    val timestamp: Long,
    val areaCode: String,
    val page: Int = 1,
    val byPassData: String?,
    val rank: String?,
    val screenSessionId: String,
    var sent: Boolean = false,
) {
    enum class EventType {
        IMPRESSION,
        CLICK,
    }
}
