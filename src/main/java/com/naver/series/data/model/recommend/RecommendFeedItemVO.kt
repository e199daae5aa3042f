/*
 * Models the recommendation feed as a closed set of item variants, each pairing a payload under
 * data with the header fields that kind of section carries, such as a title, a more-info link or a
 * logging list. Moshi generates one adapter per variant from its constructor, so a missing or null
 * JSON value for a non-null property makes parsing fail instead of taking a default. Callers
 * receive a single variant and branch on its type.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.home.AirsLegendToItemContentsVO
import com.naver.series.data.model.benefit.BenefitPanelItemVO
import com.naver.series.data.model.home.AirsNewToItemContentsVO
import com.naver.series.data.model.network.response.EventBannerContentResponse
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.home.RecommendInfoVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Being sealed, all subtypes are declared in this file, so a when expression over
 * RecommendFeedItemVO can be exhaustive without an else branch, and a new variant stops such
 * expressions compiling until it is handled.
 */
sealed class RecommendFeedItemVO {

    @JsonClass(generateAdapter = true)
    data class MiniNovelContentsListVO(
        val data: List<ContentsVO>,
        val title: String,
        val moreInfo: MoreInfoVO?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class SeriesOnlyWebtoonContentsListVO(
        val data: List<ContentsVO>,
        val title: String,
        val moreInfo: SeriesOnlyWebtoonMoreInfoVO?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    /**
     * Only data and title are required here; description and moreInfo may be absent or null
     * without failing the parse.
     */
    @JsonClass(generateAdapter = true)
    data class DailyFreeContentsListVO(
        val data: List<ContentsVO>,
        val title: String,
        val description: String?,
        val moreInfo: DailyFreeMoreInfoVO?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    /**
     * Carries both Moshi and kotlinx.serialization annotations, so either library can build it;
     * data is a single RankingContentsByServiceTypeVO object rather than a list.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    data class RankingContentsListVO(
        val dataType: String,
        val data: RankingContentsByServiceTypeVO,
        val title: String,
    ) : RecommendFeedItemVO() {
        @Transient
        var currentView: String? = null

        /**
         * Same rule as currentView: two instances with equal dataType, data and title compare
         * equal even when only one is expanded, and copy() resets this to false.
         */
        @Transient
        var expanded: Boolean = false
    }

    @JsonClass(generateAdapter = true)
    data class BenefitPanelResultVO(
        val dataType: String?,
        val panelImageType: String?,
        val data: List<BenefitPanelItemVO>
    ) : RecommendFeedItemVO()

    /**
     * A plain class rather than a data class, so equality is by reference: two lists parsed from
     * identical JSON are not equal, and there is no copy or structural toString.
     */
    @JsonClass(generateAdapter = true)
    class ShortCutBannerListVO(
        val data: List<ShortCutBannerItemVO>
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class CurationBannerListVO(
        val data: List<CurationBannerVO>,
        val title: String,
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class AirsItemToItemListV2VO(
        val data: List<AirsItemToItemV2VO>,
        val recommendInfo: RecommendInfoVO?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class AirsLegendToItemListVO(
        val data: List<AirsLegendToItemContentsVO>,
        val title: String,
        val moreInfo: LegendMoreInfoVO?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class AirsNewToItemListVO(
        val data: List<AirsNewToItemContentsVO>,
        val imageUrl: String?,
        val title: String?,
        val information: String?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class FreeSerialContentsListVO(
        val data: List<ContentsVO>,
        val title: String,
        val moreInfo: MoreInfoVO?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class RecentReadContentsListVO(
        val data: RecentReadDataVO
    ) : RecommendFeedItemVO()

    /**
     * contentsNo is a non-null Int and description a non-null String, so JSON lacking either one
     * fails to parse.
     */
    @JsonClass(generateAdapter = true)
    data class AirsItemToContentsListVO(
        val data: List<ContentsVO>,
        val title: String,
        val description: String,
        val contentsNo: Int,
        val recommendInfo: RecommendInfoVO?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class PromotionBannerVO(
        val data: PromotionBannerDataVO
    ) : RecommendFeedItemVO()

    /**
     * Unlike MiniNovelContentsListVO, moreInfo here is non-null, so a response without it fails to
     * parse instead of yielding null.
     */
    @JsonClass(generateAdapter = true)
    data class HourlyFreeContentsListVO(
        val data: List<ContentsVO>,
        val title: String,
        val moreInfo: MoreInfoVO,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class AirsUserToItemListVO(
        val data: List<AirsUserToItemContentsVO>,
        val title: String,
        val description: String,
        val information: String,
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class EventBannerListVO(
        val data: List<EventBannerContentResponse>,
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class CurationContentsListVO(
        val data: List<ContentsVO>,
        val title: String,
        val moreInfo: CurationContentsMoreInfoVO
    ) : RecommendFeedItemVO()

    /**
     * Both properties are nullable, so an object with neither title nor data still parses, and
     * consumers must handle a null list as well as an empty one.
     */
    @JsonClass(generateAdapter = true)
    data class AgeGroupListVO(
        val title: String?,
        val data: List<ContentsListForAgeGroupVO>?
    ) : RecommendFeedItemVO()

    @JsonClass(generateAdapter = true)
    data class NonSerialContentListVO(
        val data: List<ContentsVO>,
        val title: String,
        val description: String?,
        val moreInfo: MoreInfoVO?,
        val integrationLogList: List<IntegrationLogVO>?
    ) : RecommendFeedItemVO()

    /**
     * Has no properties and, like ShortCutBannerListVO, is not a data class, so each instance
     * equals only itself.
     */
    @JsonClass(generateAdapter = true)
    class UndefinedVO : RecommendFeedItemVO()
}
