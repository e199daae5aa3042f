package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetHomesTabsStoryTabResponse(
    val integrationLogList: List<IntegrationLogResponse>?
) {
    @Serializable
    data class Data(
        val sectionList: List<Section>
    ) {
        // Decoded by a custom serializer that picks the concrete section type
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {
            /**
             * Has no fields, so it carries no section data.
             */
            @Serializable
            class Undefined : Section()

            /**
             * componentCount is decoded separately and nothing here keeps it equal to
             * componentList.size.
             */
            @Serializable
            data class Video(
                val sectionTitle: String?,
                val componentList: List<Component>,
                val componentCount: Int
            ) : Section() {
                /**
                 * A missing or null componentType, thumbnailUrl or videoUrl fails decoding; only
                 * integrationLogList may be null.
                 */
                @Serializable
                data class Component(
                    val componentType: String,
                    val thumbnailUrl: String,
                    val videoUrl: String,
                    val integrationLogList: List<IntegrationLogResponse>?
                )
            }
        }
    }
}
