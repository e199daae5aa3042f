/*
 * Defines a kotlinx.serialization request body that sends a batch of impression log entries as one
 * list.
 */
package com.naver.series.core.network.model.request

import kotlinx.serialization.Serializable

@Serializable
data class AirsImpressionLogRequest(val impressionLogs: List<ImpressionLog>) {
    @Serializable
    data class ImpressionLog(
        val airsBypass: String,
        val areaCode: String,
        val clientTimestamp: Long,
        val item: String,
        val itemId: String,
        val page: Int,
        val sessionId: String
    )
}
