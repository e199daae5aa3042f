package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class GetEventsContentsResponse(
    val integrationLogList: List<IntegrationLogResponse>?
) {

    /**
     * Decoding goes through this custom serializer instead of the generated sealed-class one, so a
     * new subclass is only decoded once that serializer handles it.
     */
    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {

        @Serializable
        class ContentsGroup : Section() {

            @Serializable
            class Data {

                /**
                 * Properties without defaults are required, so a payload missing one, such as
                 * contentsNo or thumbnail, fails to decode. The var properties can be changed
                 * after decoding, and that changes equals and hashCode, so an Item should not be
                 * mutated while it is a key in a hash-based collection.
                 */
                @Serializable
                data class Item(
                    val contentsNo: Int,
                    val serviceType: String,
                    val title: String,
                    val synopsis: String?,
                    val thumbnail: String,
                    val displayAuthorName: String,
                    val displayPublishCompanyName: String?,
                    val freeVolumeCount: Int,
                    val webtoon: Boolean,
                    val webNovel: Boolean,
                    var exclusive: Boolean,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val propertyBadgeList: List<String>,
                    val stateBadge: String?,
                    var timeDealEndDate: Long,
                    var dailyFreeEndDate: Long,
                    val saleVolumeCountDescription: String?,
                    val volumeUnitName: String?,
                    val genreName: String?,
                    var termination: Boolean,
                    val promotionBadgeList: List<String>,
                    val extraBadgeList: List<ExtraBadgeResponse>,
                    val rightBottomBadgeList: List<String>,
                    val editedByAdmin: Boolean?,
                    val backgroundImageUrl: String?,
                    val mainColor: String?,
                    val mainDescription: String?,
                    val mainImageUrl: String?,
                    var ticket: Ticket?,
                    val integrationLogList: List<IntegrationLogResponse>?
                )
            }
        }
    }
}
