/*
 * Defines a kotlinx.serialization model for an event banner, with a type string, an optional
 * nested payload and a list of integration log entries. No property has a default, so with default
 * settings every key must appear in the input, though it may be null.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.analytics.IntegrationLogVO
import kotlinx.serialization.Serializable

@Serializable
data class EventLNBBannerVO(
    val type: String?,
    val data: Data?,
    val integrationLogList: List<IntegrationLogVO>?
) {
    /**
     * Decoded from the object under the data key; eventNo is read as a Long and the detail image
     * sizes as Int.
     */
    @Serializable
    data class Data(
        val backgroundColor: String?,
        val bannerType: String?,
        val copyright: String?,
        val eventDescription: String?,
        val eventDetailBannerType: String?,
        val eventDetailImageHeight: Int?,
        val eventDetailImageUrl: String?,
        val eventDetailImageWidth: Int?,
        val eventNo: Long?,
        val eventType: String?,
        val imageUrl: String?,
        val mainDescription: String?,
        val passIssuable: Boolean?,
        val remainDayString: String?,
        val subDescription: String?
    )
}
