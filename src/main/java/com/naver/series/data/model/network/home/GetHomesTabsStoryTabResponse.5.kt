package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetHomesTabsStoryTabResponse {

    @Serializable
    class Data {

        /**
         * Decoding goes through the named custom serializer instead of the default sealed-class
         * handling, so any new Section subtype must be handled there.
         */
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {
            // A section with an optional title, its components and their count.
            @Serializable
            data class MainContents(
                @SerialName("sectionTitle") val sectionTitle: String?,
                @SerialName("componentList") val componentList: List<Component>,
                @SerialName("componentCount") val componentCount: Int
            ) : Section()
        }
    }
}
