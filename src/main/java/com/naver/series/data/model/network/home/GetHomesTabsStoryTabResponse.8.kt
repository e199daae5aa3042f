package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.Serializable

/**
 * Each top-level field accepts a JSON null.
 */
@Serializable
data class GetHomesTabsStoryTabResponse(
    val data: Data?,
    val meta: Meta?,
    val integrationLogList: List<IntegrationLogResponse>?,
) {
    @Serializable
    data class Data(
        val title: String?,
        val expiryDate: String?,
        val lastModifiedDate: String?,
        val sections: List<@Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class) Section>?,
    ) {
        /**
         * Subtypes are chosen by the custom serializer rather than a class discriminator, so any
         * new Section subtype needs handling there too.
         */
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {

            @Serializable
            data class SubContents(
                val componentType: String,
                val componentName: String,
                val componentId: String,
                val displayName: String,
                val description: String,
                val viewMoreLink: String?,
                val components: List<Component>?,
            ) : Section() {

                /**
                 * Only saleVolumeCountDescription and integrationLogList accept null; a null value
                 * in any other field fails decoding.
                 */
                @Serializable
                data class Component(
                    val componentType: String,
                    val contentsNo: Int,
                    val contentsTitle: String,
                    val thumbnailUrl: String,
                    val displayAuthorName: String,
                    val serviceType: String,
                    val saleVolumeCountDescription: String?,
                    val concern: Boolean,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val integrationLogList: List<IntegrationLogResponse>?,
                )
            }

        }

        @Serializable
        data class Caption(
            val totalCount: String,
        )
    }

    @Serializable
    data class Meta(
        val type: String?,
        val globalState: String?,
    )
}
