package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.Serializable

/**
 * This wrapper declares no fields and only groups the nested Data types.
 */
@Serializable
class GetHomesTabsStoryTabResponse {

    @Serializable
    class Data {

        // Concrete section types are picked by the custom serializer.
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {

            /**
             * componentCount is read as sent and never checked against componentList's size, so
             * the two can differ.
             */
            @Serializable
            data class SubContents(
                val sectionTitle: String?,
                val componentList: List<Component>,
                val componentCount: Int,
            ) : Section()
        }
    }
}
