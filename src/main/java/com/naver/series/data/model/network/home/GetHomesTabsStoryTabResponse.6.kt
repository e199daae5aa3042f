package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetHomesTabsStoryTabResponse(
    val data: Data,
    val integrationLogList: List<IntegrationLogResponse>?,
) {
    @Serializable
    data class Data(
        val storyHomeV2: List<Section>,
    ) {
        /**
         * Sections are decoded by the custom serializer named here instead of the default
         * sealed-class handling, so a new subclass must also be handled there.
         */
        @Serializable(GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {
            @Serializable
            data class MainContents(
                val homeModuleId: Int,
                val data: List<Component>,
                val targetUrl: String,
            ) : Section() {
                /**
                 * Non-null properties have no defaults, so one component missing any of them fails
                 * decoding of the whole response.
                 */
                @Serializable
                data class Component(
                    val componentType: String,
                    val contentsNo: Int,
                    val contentsTitle: String,
                    val thumbnailUrl: String,
                    val serviceType: String,
                    val displayAuthorName: String,
                    val saleVolumeCountDescription: String?,
                    val concern: Boolean,
                    val trackingInfo: Map<String, String>?,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val integrationLogList: List<IntegrationLogResponse>?,
                )
            }
        }
    }
}
