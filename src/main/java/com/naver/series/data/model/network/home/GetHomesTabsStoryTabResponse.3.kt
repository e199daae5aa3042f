package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetHomesTabsStoryTabResponse {
    @SerialName("data")
    var data: Data? = null

    val integrationLogList: List<IntegrationLogResponse>? = null

    @Serializable
    class Data{
        /**
         * Defaults to 0 when absent and is never checked against sectionList's size.
         */
        @SerialName("sectionCount")
        val sectionCount: Int = 0
        @SerialName("sectionList")
        val sectionList: List<Section>? = null

        // Sections are decoded by a custom serializer that picks the concrete subtype.
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {
            /**
             * Banner-type section holding a list of components.
             */
            @Serializable
            data class Banner(
                val sectionTitle: String?,
                val componentList: List<Component>,
                val componentCount: Int
            ): Section() {
                /**
                 * componentType, thumbnailUrl and backgroundColor are non-null with no default, so
                 * one component missing any of them fails decoding of the whole response.
                 */
                @Serializable
                data class Component(
                    val componentType: String,
                    val thumbnailUrl: String,
                    val deeplink: String?,
                    val backgroundColor: String,
                    val trackingInfo: Map<String, String>?,
                    val integrationLogList: List<IntegrationLogResponse>?
                )
            }
        }
    }
}
