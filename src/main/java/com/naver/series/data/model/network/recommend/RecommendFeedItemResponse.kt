/*
 * Models each kind of recommendation feed section as one subtype of the sealed class
 * RecommendFeedItemResponse, with Moshi code-generated adapters reading each from JSON. Because
 * the hierarchy is sealed, a `when` over a feed item can be exhaustive with no `else` branch. Most
 * sections pair a `data` payload with display text such as `title` or `moreInfo`, and many also
 * carry `integrationLogList`. Which fields are nullable differs from section to section, so the
 * same key can be optional in one subtype and required in another.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.home.AirsLegendToItemContentsResponse
import com.naver.series.data.model.network.home.AirsNewToItemContentsResponse
import com.naver.series.data.model.network.home.HotTrendRankingContentsResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.benefit.BenefitPanelResponse
import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.shared.contents.RightsResponse
import com.naver.series.data.model.network.shared.event.EventBannerResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Each direct subtype is one section shape. The Deep Exploration value classes nested inside are
 * not subtypes; they only group that section's payload.
 */
sealed class RecommendFeedItemResponse {

    /**
     * In Moshi generated adapters, a missing or null value for a non-null property such as `data`
     * or `title` makes parsing throw, while `moreInfo` and `integrationLogList` may be absent
     * here.
     */
    @JsonClass(generateAdapter = true)
    data class FreeSerialContentsListResponse(
        val data: List<ContentsResponse>,
        val title: String,
        val moreInfo: MoreInfoResponse?,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class NonSerialContentListResponse(
        val data: List<ContentsResponse>,
        val title: String,
        val description: String?,
        val moreInfo: MoreInfoResponse?,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class SeriesOnlyWebtoonContentsListResponse(
        val data: List<ContentsResponse>,
        val title: String,
        val moreInfo: MoreInfoResponse?,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class DailyFreeContentsListResponse(
        val data: List<ContentsResponse>,
        val title: String,
        val description: String?,
        val moreInfo: MoreInfoResponse?,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    /**
     * Unlike the other free lists, `moreInfo` is non-null here, so a payload without it fails to
     * parse instead of yielding null.
     */
    @JsonClass(generateAdapter = true)
    data class HourlyFreeContentsListResponse(
        val data: List<ContentsResponse>,
        val title: String,
        val moreInfo: MoreInfoResponse,
        val integrationLogList: List<IntegrationLogResponse>?
    ): RecommendFeedItemResponse()

    /**
     * `data` is required here, whereas DeepExplorationNewResponse accepts a null `data`.
     */
    @JsonClass(generateAdapter = true)
    data class DeepExplorationRemindResponse(
        val data: DeepExplorationRemindCardResponse,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    /**
     * Payload of DeepExplorationNewResponse. `headCopy` and `contents` are required, while
     * `buttonInfo` may be null.
     */
    @JsonClass(generateAdapter = true)
    data class DeepExplorationNewDataResponse(
        val cardImageUrl: String?,
        val title: String,
        val headCopy: DeepExplorationCopyResponse,
        val subCopies: List<DeepExplorationCopyResponse>,
        val additionalInfo: String?,
        val contents: ContentsResponse,
        val concern: Boolean,
        val buttonInfo: DeepExplorationButtonInfoResponse?,
    )

    @JsonClass(generateAdapter = true)
    data class DeepExplorationCopyResponse(
        val title: String,
        val content: String?,
        val aiGenerated: Boolean,
    )

    @JsonClass(generateAdapter = true)
    data class DeepExplorationButtonInfoResponse(
        val text: String,
        val firstVolume: DeepExplorationVolumeResponse,
    )

    /**
     * `mobileFileSize` is a Long, and it, `availableRight` and `landingType` may each be absent.
     */
    @JsonClass(generateAdapter = true)
    data class DeepExplorationVolumeResponse(
        val volumeNo: Int,
        val displayVolumeName: String,
        val free: Boolean,
        val mobileFileSize: Long?,
        val availableRight: RightsResponse?,
        val landingType: String?,
    )

    /**
     * A null `data` parses without error, so code reading this section must handle a card with no
     * content.
     */
    @JsonClass(generateAdapter = true)
    data class DeepExplorationNewResponse(
        val data: DeepExplorationNewDataResponse?,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()


    @JsonClass(generateAdapter = true)
    data class CurationContentsListResponse(
        val data: List<ContentsResponse>,
        val title: String,
        val moreInfo: MoreInfoResponse,
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class PromotionBannerResponse(
        val data: PromotionBannerDataResponse,
    ): RecommendFeedItemResponse()

    /**
     * The default of null lets `dataType` be missing from the JSON entirely, while `data` must
     * still be present.
     */
    @JsonClass(generateAdapter = true)
    data class RecentReadContentsListResponse(
        val dataType: String? = null,
        val data: RecentReadDataResponse
    ): RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    @Serializable
    data class RankingContentsListResponse(
        val dataType: String,
        val data: RankingContentsByServiceTypeResponse,
        val title: String,
    ) : RecommendFeedItemResponse() {
        @Transient
        var currentView: String? = null

        /**
         * Mutable state that also stays outside data-class equality, so two rankings that differ
         * only in `expanded` still compare equal.
         */
        @Transient
        var expanded: Boolean = false
    }

    /**
     * Both fields are nullable, so an age-group section may arrive with neither a title nor a
     * list.
     */
    @JsonClass(generateAdapter = true)
    data class AgeGroupListResponse(
        val title: String?,
        val data: List<ContentsListForAgeGroupResponse>?
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class AirsUserToItemListResponse(
        val data: List<AirsUserToItemContentsResponse>,
        val title: String,
        val description: String,
        val moreInfo: MoreInfoResponse,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    /**
     * Same fields and nullability as AirsUserToItemListResponse, kept as a separate subtype so the
     * two can be told apart in a `when`.
     */
    @JsonClass(generateAdapter = true)
    data class AirsUserToItemListV4Response(
        val data: List<AirsUserToItemContentsResponse>,
        val title: String,
        val description: String,
        val moreInfo: MoreInfoResponse,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class AirsNewToItemListResponse(
        val data: List<AirsNewToItemContentsResponse>,
        val title: String?,
        val information: String?,
        val integrationLogList: List<IntegrationLogResponse>?,
        val moreInfo: AirsNewToItemMoreInfoResponse
    ) : RecommendFeedItemResponse()

    /**
     * `data` is nullable here, unlike the other Airs lists, where a missing list fails parsing.
     */
    @JsonClass(generateAdapter = true)
    data class AirsCrmListResponse(
        val data: List<AirsCrmResponse>?
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class AirsLegendToItemListResponse(
        val data: List<AirsLegendToItemContentsResponse>,
        val title: String,
        val moreInfo: LegendMoreInfoResponse?,
        val integrationLogList: List<IntegrationLogResponse>?
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class AirsItemToItemListResponse(
        val data: List<AirsItemToItemResponse>
    ) : RecommendFeedItemResponse()

    /**
     * Carries `contentsNo` along with the list, in addition to the usual title and description.
     */
    @JsonClass(generateAdapter = true)
    data class AirsItemToContentsListResponse(
        val data: List<ContentsResponse>,
        val title: String,
        val description: String,
        val contentsNo: Int,
    ) : RecommendFeedItemResponse()

    /**
     * A plain class, not a data class, so equality is by identity and there is no generated copy
     * or component functions.
     */
    @JsonClass(generateAdapter = true)
    class ShortCutBannerListResponse(
        val data: List<ShortCutBannerItemResponse>
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class EventBannerListResponse(
        val data: List<EventBannerResponse>
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class CurationBannerListResponse(
        val data: List<CurationBannerResponse>,
        val title: String,
    ): RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class BenefitPanelResultResponse(
        val dataType: String?,
        val panelImageType: String?,
        val data: List<BenefitPanelResponse>
    ) : RecommendFeedItemResponse()

    @JsonClass(generateAdapter = true)
    data class HotTrendRankingResponse(
        val styledTitleList: List<StyledTextSpanResponse>,
        val defaultServiceType: String,
        val data: HotTrendRankingContentsResponse
    ) : RecommendFeedItemResponse()

    /**
     * A singleton subtype with no fields. It gives `when` a branch for feed items that match none
     * of the shapes above.
     */
    data object UndefinedResponse : RecommendFeedItemResponse()
}
