/*
 * Holds the network payload describing one event banner, decoded from JSON by
 * kotlinx.serialization into a data class carrying display text, styling, event details and
 * analytics log entries.
 */
package com.naver.series.data.model.network.shared.event

import com.naver.series.data.model.network.event.EventInfoResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class EventBannerResponse(
    val eventNo: Long,
    val bannerType: String,
    val imageUrl: String,
    val backgroundColor: String,
    val mainDescription: String,
    val subDescription: String,
    val copyright: String?,
    val remainDayString: String,
    val onlyForYou: Boolean,
    val eventInfo: EventInfoResponse?,
    val integrationLogList: List<IntegrationLogResponse>,
)
