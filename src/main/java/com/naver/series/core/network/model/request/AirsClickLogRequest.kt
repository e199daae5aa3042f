/*
 * A serializable click-log payload in which, with no @SerialName, each property name is its
 * serialized key.
 */
package com.naver.series.core.network.model.request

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
    val sessionId: String,
)
