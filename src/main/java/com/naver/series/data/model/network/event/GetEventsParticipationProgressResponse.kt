/*
 * Models the JSON for an event's participation progress, nesting progress steps, an optional
 * purchase history and styled notice spans.
 */
package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import kotlinx.serialization.Serializable

/**
 * No property has a default, so default Json settings require every key; the nullable lists may
 * carry null.
 */
@Serializable
data class GetEventsParticipationProgressResponse(
    val eventNo: Long,
    val eventEndDate: Long,
    val participationDate: Long,
    val currentProgressText: String,
    val progressType: String,
    val progressList: List<EventProgress>,
    val eventContentsPurchaseHistoryList: List<EventContentsPurchaseHistory>?,
    val noticeList: List<StyledTextSpanResponse>,
    val rewardConditionExist: Boolean
) {
    @Serializable
    data class EventProgress(
        val progressText: String,
        val subText: String,
        val rewardText: List<StyledTextSpanResponse>?,
        val complete: Boolean
    )

    /**
     * contentsNo and volumeNo decode as Int, so larger JSON numbers fail decoding.
     */
    @Serializable
    data class EventContentsPurchaseHistory(
        val contentsNo: Int,
        val title: String,
        val originalThumbnailUrl: String,
        val useDate: Long,
        val useType: String,
        val volumeUnitName: String,
        val volumeNo: Int,
        val purchaseTypeDescription: String
    )
}
