/*
 * Wraps a batch of ClientLog events as one JSON body, listed under event_info_list.
 */
package com.naver.series.analytics.internal.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientLogRequest(
    @SerialName("event_info_list")
    val eventInfoList: List<ClientLog>
)
