package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetHomesTabsStoryTabResponse(
    val integrationLogList: List<IntegrationLogResponse>?
) {
    @Serializable
    class Data {
        // Section variants are picked by a custom serializer rather than a class discriminator.
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section {
            /**
             * Carries no fields; the variant itself is the whole payload.
             */
            @Serializable
            class MainContents : Section()

            /**
             * componentCount is read from the payload, not derived from componentList, so the two
             * may differ.
             */
            @Serializable
            data class Image(
                val sectionTitle: String?,
                val componentList: List<Item>,
                val componentCount: Int
            ) : Section() {
                /**
                 * landingContentsId defaults to null, so items that omit it still decode;
                 * integrationLogList has no default, so its key must be present even when null.
                 */
                @Serializable
                data class Item(
                    val componentType: String,
                    val imageUrl: String,
                    val width: Int,
                    val height: Int,
                    val landingContentsId: Int? = null,
                    val integrationLogList: List<IntegrationLogResponse>?
                )
            }
        }
    }
}
