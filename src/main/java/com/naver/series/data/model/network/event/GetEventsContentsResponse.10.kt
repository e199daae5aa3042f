package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetEventsContentsResponse(
    @SerialName("contentJson") val contentJson: String
) {

    /**
     * The custom serializer replaces generated polymorphic decoding, so a new subclass is only
     * produced if that serializer builds it.
     */
    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {
        @Serializable
        @SerialName("NOTICE_TEXT")
        data class NoticeText(
            @SerialName("data") val data: Data
        ) : Section() {
            @Serializable
            data class Data(
                @SerialName("title") val title: String,
                @SerialName("data") val data: List<Item>
            ) {
                @Serializable
                data class Item(
                    @SerialName("label") val label: String,
                    @SerialName("description") val description: String
                )
            }
        }

        @Serializable
        class Undefine : Section()

    }
}
