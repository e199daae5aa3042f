/*
 * Defines the closed set of feed sections a recommendation screen can hold, each as its own type
 * under one sealed interface. Every variant carries an id plus the payload for that section kind,
 * such as lists of contents, banners, rankings or recent reads. Because the interface is sealed, a
 * `when` over it can be exhaustive, so adding a variant forces each such `when` expression to
 * handle it. The variants hold data only and define no behavior.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.benefit.BenefitPanelItem
import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.home.AirsNewToItemContents
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.recentread.RecentReadData
import com.naver.series.domain.model.recentread.UnreadVolume
import com.naver.series.domain.model.recommend.ranking.RankingContentsByServiceType

import kotlinx.collections.immutable.ImmutableList

/**
 * Sealed, so all implementations must sit in this package and module; exhaustive `when`
 * expressions depend on that closed set.
 */
sealed interface RecommendFeedItem {

    /**
     * Every variant must supply this; data-class equality of the variants also includes it.
     */
    val id: String

    data class RecentReadContentsList(
        override val id: String,
        val data: RecentReadData,
    ) : RecommendFeedItem

    /**
     * The type fields are nullable strings, so consumers must handle null as well as unknown
     * values.
     */
    data class BenefitPanelList(
        override val id: String,
        val dataType: String?,
        val panelImageType: String?,
        val data: List<BenefitPanelItem>,
    ) : RecommendFeedItem

    /**
     * Tracking info, deeplink and log list are optional, while the image and target fields are
     * always present.
     */
    data class PromotionBanner(
        override val id: String,
        val bannerNo: Int,
        val imageUrl: String,
        val backgroundColor: String,
        val targetType: String,
        val targetValue: String,
        val trackingInfo: Map<String, String>?,
        val deeplink: String?,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem


    data class AirsLegendToItemList(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val moreInfo: MoreInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    data class AirsItemToContentsList(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val description: String,
        val contentsNo: Int,
    ) : RecommendFeedItem

    data class AirsItemToContentsListGroup(
        override val id: String,
        val title: String,
        val data: List<ContentsListForAgeGroup>,
    ) : RecommendFeedItem

    /**
     * Unlike the sibling Airs lists, this one has no title or more-info fields; its items carry
     * their own data.
     */
    data class AirsItemToItemList(
        override val id: String,
        val data: List<AirsItemToItem>,
    ) : RecommendFeedItem

    data class AirsUserToItemList(
        override val id: String,
        val data: List<AirsUserToItemContents>,
        val title: String,
        val description: String,
        val integrationLogList: List<IntegrationLog>?,
        val moreInfo: MoreInfo,
    ) : RecommendFeedItem

    data class AirsNewToItemList(
        override val id: String,
        val data: List<AirsNewToItemContents>,
        val title: String?,
        val information: String?,
        val integrationLogList: List<IntegrationLog>?,
        val moreInfo: AirsNewToItemMoreInfo,
    ) : RecommendFeedItem

    /**
     * The element type is `List<*>`, so reading elements needs a runtime type check or cast;
     * equality still compares the list contents.
     */
    data class AirsUserToItemListV4(
        override val id: String,
        val data: List<*>,
        val title: String,
        val nickName: String,
        val moreInfo: MoreInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    /**
     * The list itself is nullable, so consumers must tell null apart from an empty list.
     */
    data class AirsCrmList(
        override val id: String,
        val data: List<AirsCrm>?,
    ): RecommendFeedItem

    /**
     * Declared as a plain class, not a data class, so two instances with equal fields are not
     * `equal` and it has no `copy` or component functions.
     */
    class ShortCutBannerList(
        override val id: String,
        val data: List<ShortCutBannerItem>,
    ) : RecommendFeedItem

    data class EventBannerList(
        override val id: String,
        val data: List<EventBannerContent>,
    ) : RecommendFeedItem

    /**
     * FreeSerial, DailyFree, HourlyFree, NonSerial and SeriesOnly have identical fields, so only
     * the class type tells them apart in a `when`.
     */
    data class FreeSerial(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val moreInfo: MoreInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    data class DailyFree(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val moreInfo: MoreInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    data class HourlyFree(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val moreInfo: MoreInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    data class NonSerial(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val moreInfo: MoreInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    data class SeriesOnly(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val moreInfo: MoreInfo,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    /**
     * Same shape as FreeSerial but without an integration log list.
     */
    data class CurationContents(
        override val id: String,
        val data: List<Contents>,
        val title: String,
        val moreInfo: MoreInfo,
    ) : RecommendFeedItem

    data class CurationBannerList(
        override val id: String,
        val data: List<CurationBanner>,
        val title: String,
    ) : RecommendFeedItem

    /**
     * The title is a list of styled spans rather than a plain string, and the deep link is
     * required.
     */
    data class HotTrendRanking(
        override val id: String,
        val styledTitleList: List<StyledTextSpan>,
        val deepLink: String,
        val data: List<RankingItem>,
    ) : RecommendFeedItem

    /**
     * Wraps the ranking data grouped by service type, together with a non-null data type string.
     */
    data class RankingContentsList(
        override val id: String,
        val dataType: String,
        val data: RankingContentsByServiceType,
        val title: String,
    ) : RecommendFeedItem

    /**
     * Uses `ImmutableList` for sub-copies and logs where the other variants use `List`, so callers
     * must build those collections as immutable lists.
     */
    data class DeepExplorationNew(
        override val id: String,
        val title: String,
        val cardImageUrl: String?,
        val headCopy: DeepExplorationCopy,
        val subCopies: ImmutableList<DeepExplorationCopy>,
        val additionalInfo: String?,
        val contents: Contents,
        val concern: Boolean,
        val buttonText: String?,
        val buttonLandingVolumeInfo: RecentRead.LandingVolumeInfo?,
        val integrationLogList: ImmutableList<IntegrationLog>?,
    ) : RecommendFeedItem {
        /**
         * Only the title is required; content may be null, and `aiGenerated` flags each copy on
         * its own.
         */
        data class DeepExplorationCopy(
            val title: String,
            val content: String?,
            val aiGenerated: Boolean,
        )
    }

    /**
     * Last-read volume and unread volume are both optional, so either or both may be absent.
     */
    data class DeepExplorationRemind(
        override val id: String,
        val contents: Contents,
        val lastReadLandingVolume: Volume?,
        val unreadVolume: UnreadVolume?,
        val integrationLogList: List<IntegrationLog>?,
    ) : RecommendFeedItem

    /**
     * Carries no payload beyond its id.
     */
    data class Footer(
        override val id: String,
    ) : RecommendFeedItem

    /**
     * Carries no payload beyond its id, yet an exhaustive `when` must still list it as a branch.
     */
    data class Undefined(
        override val id: String,
    ) : RecommendFeedItem
}
