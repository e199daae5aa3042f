/*
 * Carries one click-log record as a kotlinx-serializable value holding page, rank, item and
 * session data.
 */
package com.naver.series.data.model.network.request

import kotlinx.serialization.Serializable

@Serializable
data class AirsClickLogRequest(
    val airsBypass: String,
    val areaCode: String,
    val clientTimestamp: Long,
    val item: String,
    val itemId: String,
    val page: Int,
    val rank: Int,
    val sessionId: String
)
