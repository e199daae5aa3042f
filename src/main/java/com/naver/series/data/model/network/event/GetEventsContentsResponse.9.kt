package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetEventsContentsResponse(
    @SerialName("result") val result: String,
    @SerialName("resultCode") val resultCode: String,
    @SerialName("items") val sections: List<Section>,
) {
    /**
     * Sections are decoded by GetEventsContentsResponseSectionSerializer instead of the default
     * sealed-class serializer.
     */
    @Serializable(GetEventsContentsResponseSectionSerializer::class)
    sealed class Section() {
        @Serializable
        @SerialName("contentsGroup")
        data class ContentsGroup(
            @SerialName("data") val data: Data
        ) : Section() {
            @Serializable
            data class Data(
                @SerialName("items") val items: List<Item>
            ) {
                @Serializable
                data class Item(
                    @SerialName("ticket") var ticket: Ticket?
                ) {
                    @Serializable
                    data class Ticket(
                        @SerialName("ticketSequence") val ticketSequence: Long,
                        @SerialName("issueCount") val issueCount: Int,
                        @SerialName("issued") val issued: Boolean
                    )
                }
            }
        }
    }
}
