package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetEventsContentsResponse(
    private val integrationLogList: List<IntegrationLogResponse>?
) {
    /**
     * Empty companion so extension members can be declared on the type elsewhere.
     */
    companion object

    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {
        companion object

        @Serializable
        @SerialName("CONTENTS_GROUP")
        data class ContentsGroup(
            val data: Data
        ) : Section() {
            companion object

            /**
             * Only data has a default, so a missing "data" key decodes as an empty list. An
             * explicit null for it is rejected, because the type is not nullable.
             */
            @Serializable
            data class Data(
                val dataType: String,
                val contentsGroupTitle: String?,
                val hasTicket: Boolean,
                val data: List<Item> = emptyList()
            ) {
                companion object
                /**
                 * No field has a default, so every key must be present. Nullable fields accept an
                 * explicit null, not a missing key.
                 */
                @Serializable
                class Item(
                    private val contentsNo: Int,
                    private val serviceType: String,
                    private val title: String,
                    private val synopsis: String?,
                    private val thumbnail: String,
                    private val displayAuthorName: String,
                    private val displayPublishCompanyName: String?,
                    private val freeVolumeCount: Int,
                    private val webtoon: Boolean,
                    private val webNovel: Boolean,
                    private var exclusive: Boolean,
                    private val ageRestrictionTypeV2: AgeRestrictionResponse,
                    private val propertyBadgeList: List<String>,
                    private val stateBadge: String?,
                    private var timeDealEndDate: Long,
                    private var dailyFreeEndDate: Long,
                    private val saleVolumeCountDescription: String?,
                    private val volumeUnitName: String?,
                    private val genreName: String?,
                    private var termination: Boolean,
                    private val promotionBadgeList: List<String>,
                    private val extraBadgeList: List<ExtraBadgeResponse>,
                    private val rightBottomBadgeList: List<String>,
                    private val editedByAdmin: Boolean?,
                    private val backgroundImageUrl: String?,
                    private val mainColor: String?,
                    private val mainDescription: String?,
                    private val mainImageUrl: String?,
                    private var ticket: Ticket?,
                    private val integrationLogList: List<IntegrationLogResponse>?
                ) {
                    companion object
                }
            }
        }
    }
}
