package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only eventNo and apiEventSectionList are non-null; a null value for either fails decoding, while
 * the other fields may be null.
 */
@Serializable
data class GetEventsContentsResponse(
    @SerialName("eventNo")
    val eventNo: Long,
    @SerialName("eventErrorMessage")
    val eventErrorMessage: String?,
    @SerialName("backgroundColor")
    val backgroundColor: String?,
    @SerialName("eventEndDate")
    val eventEndDate: Long?,
    @SerialName("apiEventSectionList")
    val apiEventSectionList: List<Section>,
    @SerialName("eventParticipation")
    val eventParticipation: EventParticipationResponse?,
    @SerialName("integrationLogList")
    val integrationLogList: List<IntegrationLogResponse>?
) {
    /**
     * Both fields are non-null; the whole participation object may be null instead.
     */
    @Serializable
    data class EventParticipationResponse(

        @SerialName("participationStatus")
        val participationStatus: String,

        @SerialName("text")
        val text: String
    )
}
