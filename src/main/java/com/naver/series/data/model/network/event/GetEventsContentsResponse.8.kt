package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "dataList" maps to sectionList. If the key is missing, the response decodes to an
 * empty section list instead of failing.
 */
@Serializable
class GetEventsContentsResponse(
    @SerialName("dataList") val sectionList: List<Section> = emptyList()
) {

    /**
     * GetEventsContentsResponseSectionSerializer decodes sections, not the default sealed-class
     * serializer. A new Section subclass must be handled there before it can be decoded.
     */
    @Serializable(GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {

        @Serializable
        class ContentsGroup(
            val data: Data?
        ) : Section() {

            @Serializable
            class Data(
                val dataList: List<Item> = emptyList()
            ) {

                /**
                 * Fields with defaults may be missing from the payload. A missing timeDealEndDate
                 * or dailyFreeEndDate becomes 0L, which looks the same as an explicit 0. ticket is
                 * the only var, so it can be replaced after decoding.
                 */
                @Serializable
                class Item(
                    val contentsNo: Int,
                    val serviceType: String,
                    val title: String,
                    val synopsis: String?,
                    val thumbnail: String,
                    val displayAuthorName: String = "",
                    val displayPublishCompanyName: String?,
                    val freeVolumeCount: Int,
                    val webtoon: Boolean,
                    val webNovel: Boolean,
                    val exclusive: Boolean = false,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val propertyBadgeList: List<String> = emptyList(),
                    val stateBadge: String?,
                    val timeDealEndDate: Long = 0L,
                    val dailyFreeEndDate: Long = 0L,
                    val saleVolumeCountDescription: String?,
                    val volumeUnitName: String?,
                    val genreName: String?,
                    val termination: Boolean = false,
                    val promotionBadgeList: List<String> = emptyList(),
                    val extraBadgeList: List<String> = emptyList(),
                    val rightBottomBadgeList: List<String> = emptyList(),
                    val editedByAdmin: Boolean?,
                    val backgroundImageUrl: String?,
                    val mainColor: String?,
                    val mainDescription: String?,
                    val mainImageUrl: String?,
                    var ticket: Ticket?,
                    val integrationLogList: List<String>?
                )
            }
        }

    }
}
