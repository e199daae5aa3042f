/*
 * Defines a kotlinx.serialization body holding a list of impression log entries, each with item,
 * area, page, session and timestamp fields.
 */
package com.naver.series.data.model.network.request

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
