package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.data.model.network.shared.serializer.GetEventsContentsResponseSectionSerializer
import kotlinx.serialization.Serializable

/**
 * integrationLogList has no default, so the key is required even when its value is null.
 */
@Serializable
data class GetEventsContentsResponse(
    val integrationLogList: List<IntegrationLogResponse>?,
) {
    /**
     * Decoding goes through GetEventsContentsResponseSectionSerializer instead of the default
     * sealed-class polymorphism, so a new subclass is read only if that serializer maps it.
     */
    @Serializable(with = GetEventsContentsResponseSectionSerializer::class)
    sealed class Section {
        @Serializable
        data class ContentsGroup(
            val data: Data
        ) : Section() {

            @Serializable
            data class Data(
                val itemList: List<Item>
            ) {
                /**
                 * Properties with defaults may be missing from the JSON, and then take values such
                 * as 0L or an empty list. Nullable ones without a default, like synopsis or
                 * ticket, must still be sent under the default Json configuration. The var
                 * properties can be reassigned after decoding. They count in the data class equals
                 * and hashCode, so changing one breaks lookups while the item is held in a hash
                 * set or used as a map key.
                 */
                @Serializable
                data class Item(
                    val contentsNo: Int,
                    val serviceType: String,
                    val title: String,
                    val synopsis: String?,
                    val thumbnail: String,
                    /**
                     * 시리즈 작가명
                     */
                    val displayAuthorName: String = "",
                    /*
                     * 시리즈 출판사명 (nullable)
                     */
                    val displayPublishCompanyName: String?,
                    val freeVolumeCount: Int,
                    val webtoon: Boolean,
                    val webNovel: Boolean,
                    /**
                     * 독점 여부
                     */
                    var exclusive: Boolean = false,
                    val ageRestrictionTypeV2: AgeRestrictionResponse,
                    val propertyBadgeList: List<String> = emptyList(),
                    val stateBadge: String?,
                    /**
                     * 타임딜 종료 일자
                     */
                    var timeDealEndDate: Long = 0L,
                    /**
                     * 기다리면 무료 종료 일자
                     */
                    var dailyFreeEndDate: Long = 0L,
                    /**
                     * 권수 스트링
                     */
                    val saleVolumeCountDescription: String?,
                    val volumeUnitName: String?,
                    val genreName: String?,
                    var termination: Boolean = false,
                    /**
                     * 썸네일에 추가로 노출할 배지 리스트
                     */
                    val promotionBadgeList: List<String> = emptyList(),
                    /**
                     * 특정도메인 전용 배지 리스트
                     */
                    val extraBadgeList: List<ExtraBadgeResponse> = emptyList(),
                    val rightBottomBadgeList: List<String> = emptyList(),
                    val editedByAdmin: Boolean?,
                    val backgroundImageUrl: String?,
                    val mainColor: String?,
                    val mainDescription: String?,
                    val mainImageUrl: String?,
                    var ticket: Ticket?,
                    /**
                     * 컨텐츠 통협용 로그 목록
                     */
                    val integrationLogList: List<IntegrationLogResponse>?,
                )
            }
        }
    }

    /**
     * 판매 상태 값
     */
    enum class SaleStateSchema {
        @Deprecated("deprecated future")
        ON_SALE,
        @Deprecated("deprecated future")
        ADMIN_UNPUBLISHED,
        ADMIN_PENDING,
        ADMIN_APPROVE,
        ADMIN_REJECT,
        CP_REQUEST_UNPUBLISH,
    }
}
