/*
 * Models every section of the recommend home feed as one variant of a sealed interface, so a
 * `when` over the type can pick the matching UI without an else branch. Most variants are plain
 * data holders that the feed screen reads directly. A few wrap a domain `RecommendFeedItem` and
 * derive display values from it, some at construction and some on each read. `RankingFeed` splits
 * its "all" tab into two pages and builds event names from the service type. `BasicCarousel`
 * carries a pluggable strategy that turns each `Contents` into its description line.
 */
package com.naver.series.feature.home.recommend.uistate

import androidx.compose.ui.graphics.painter.ColorPainter

import com.naver.series.common.ui.common.ServiceTypeState
import com.naver.series.common.ui.compose.component.text.SeriesTextInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.formatKoreanNumber
import com.naver.series.core.nstat.NdsEventModel
import com.naver.series.domain.model.benefit.BenefitPanelItem
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.domain.model.recentread.RecentRead.LandingVolumeInfo
import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.recommend.ContentsListForAgeGroup
import com.naver.series.domain.model.recommend.CurationBanner
import com.naver.series.domain.model.recommend.MoreInfo
import com.naver.series.domain.model.recommend.RankingItem
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.model.recommend.ShortCutBannerItem
import com.naver.series.domain.model.contents.ranking.RankedContents
import com.naver.series.domain.model.recommend.ranking.RankingContentsByServiceType
import com.naver.series.feature.home.recommend.airscrm.AirsCrmUiState
import com.naver.series.feature.home.recommend.i2i.ItemToItemUiState
import com.naver.series.feature.home.recommend.new2item.AirsNewToItemContentsUiState
import com.naver.series.feature.home.recommend.recentread.RecentReadSectionTab
import com.naver.series.feature.home.recommend.recentread.RecentReadUiState
import com.naver.series.feature.home.recommend.u2i.UserToItemUiState
import com.naver.series.feature.home.recommend.recentread.SectionRecentReadTabUiState

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import com.naver.series.domain.model.analytics.IntegrationLog

sealed interface RecommendFeedItemUiState {

    /**
     * Each variant supplies its own id. Nothing in this interface checks that ids are unique
     * across the feed.
     */
    val id: String

    /**
     * Holds both tabs of the recent-read section and which one is selected. `getTabContents`
     * resolves the selection to a list.
     */
    data class RecentRead(
        override val id: String,
        val isAdultCertified: Boolean,
        val recentReadTab: SectionRecentReadTabUiState,
        val remindTab: SectionRecentReadTabUiState,
        val currentTab: RecentReadSectionTab
    ) : RecommendFeedItemUiState {

        /**
         * These flags are computed once at construction. A `copy` with a new tab or selection
         * builds a new instance, so they stay in step with the fields.
         */
        val isRecentReadNotEmpty: Boolean = recentReadTab.list.isNotEmpty()
        val isRemindNotEmpty: Boolean = remindTab.list.isNotEmpty()
        val isRecentReadSelected: Boolean = currentTab == RecentReadSectionTab.RECENT_READ

        /**
         * The `when` is an expression over an enum, so a new `RecentReadSectionTab` value will not
         * compile until it gets a branch here.
         */
        fun getTabContents(): List<RecentReadUiState> = when (currentTab) {
            RecentReadSectionTab.RECENT_READ -> recentReadTab.list
            RecentReadSectionTab.REMIND -> remindTab.list
        }
    }

    data class AirsCrmList(
        override val id: String,
        val data: List<AirsCrmUiState>?
    ) : RecommendFeedItemUiState

    /**
     * Exposes only the banner items of the wrapped list. The private list is still a constructor
     * property, so it still takes part in `equals`, `hashCode` and `copy`.
     */
    data class ShortCutBanner(
        override val id: String,
        private val shortCutBannerList: RecommendFeedItem.ShortCutBannerList
    ) : RecommendFeedItemUiState {

        val items: List<ShortCutBannerItem> = shortCutBannerList.data
    }

    data class ItemToItemList(
        override val id: String,
        val currentSeedIndex: Int,
        val totalSeedCount: Int,
        val isAdultCertified: Boolean,
        val title: String,
        val description: String,
        val contentsList: List<ItemToItemUiState>,
        val integrationLogList: List<IntegrationLog>?
    ) : RecommendFeedItemUiState

    data class CurationBannerList(
        override val id: String,
        val data: List<CurationBanner>,
        val title: String
    ) : RecommendFeedItemUiState

    data class EventBannerList(
        override val id: String,
        val data: List<EventBannerContent>
    ) : RecommendFeedItemUiState

    /**
     * Generic horizontal content row. When `descriptionStrategy` is null no strategy is supplied;
     * all other optional fields default to null.
     */
    data class BasicCarousel(
        override val id: String,
        val isAdultCertified: Boolean,
        val data: List<Contents>,
        val title: String,
        val nickName: String? = null,
        val moreInfo: MoreInfo,
        val descriptionStrategy: ContentsDescriptionStrategy? = null,
        val integrationLogList: List<IntegrationLog?>?,
        val integrationLogAreaName: IntegrationLogAreaName? = null,
        val firebaseClickName: String? = null
    ) : RecommendFeedItemUiState {
        /**
         * Each strategy stores a function from `Contents` to its description string, and callers
         * invoke `getContentsDescription`. The four shipped variants differ only in the function
         * they pass up.
         */
        sealed class ContentsDescriptionStrategy(
            val getContentsDescription: (Contents) -> String
        ) {
            /**
             * The empty companion lets extension functions be declared on
             * `ContentsDescriptionStrategy.Companion` elsewhere.
             */
            companion object

            /**
             * Shows the formatted sale count only from 1,000 upward. For example, 999 or null
             * yields an empty string, while 1_000 is passed to `formatKoreanNumber`.
             */
            data object StarScoreWithSales : ContentsDescriptionStrategy({ contents ->
                contents.saleVolumeCount
                    ?.takeIf { it >= 1_000L }
                    ?.let { displayCount -> displayCount.formatKoreanNumber() }
                    ?: ""
            })
            /**
             * Returns the content's `title` field unchanged.
             */
            data object Author : ContentsDescriptionStrategy(
                getContentsDescription = { it.title }
            )
            /**
             * Joins genre and title with " ･ " only when both are non-empty. Genre "A" with title
             * "B" gives "A ･ B". A null or empty genre yields just the title, and genre "A" with
             * an empty title yields "A".
             */
            data object GenreAndAuthor : ContentsDescriptionStrategy({ contents ->
                contents.genreName
                    ?.takeIf { it.isNotEmpty() && contents.title.isNotEmpty() }
                    ?.run { "${this} ･ ${contents.title}" }
                    ?: "${contents.genreName ?: ""}${contents.title}"
            })
            /**
             * Lets a caller supply its own formatter. The wrapper always passes " ･ " as the
             * `soySpace` argument, so custom logic can reuse the same separator as
             * `GenreAndAuthor`.
             */
            data class Custom(
                val logic: (item: Contents, soySpace: String) -> String
            ) : ContentsDescriptionStrategy(
                getContentsDescription = { item -> logic(item, " ･ ") }
            )
        }
    }

    data class NewToItemList(
        override val id: String,
        val spanCount: Int,
        val data: List<AirsNewToItemContentsUiState>,
        val title: String?,
        val integrationLogList: List<IntegrationLog>?,
        val information: String?,
        val isAdultCertified: Boolean,
        val moreButtonDeeplink: String
    ) : RecommendFeedItemUiState

    /**
     * The private `serviceType` is not readable from outside, but as a constructor property it
     * still affects equality and `copy`.
     */
    data class DeepExplorationRemind(
        override val id: String,
        val contentsNo: Int,
        private val serviceType: ServiceType,

        val thumbnailProperties: SeriesThumbnailProperties,
        val ageRestrictionBadge: SeriesTextInlineContents?,
        val stateBadge: SeriesTextInlineContents?,

        val title: String,
        val starScore: Float?,
        val saleCountDescription: String?,

        val totalVolumeCount: Int,
        val termination: Boolean,
        val volumeUnitName: String?,
        val landingVolumeInfo: LandingVolumeInfo?,
        val unreadVolumeCount: Int,

        val integrationLogList: List<IntegrationLog>?
    ) : RecommendFeedItemUiState

    /**
     * Card for a deep-exploration recommendation. It uses `ImmutableList` for its lists, so
     * callers must convert with `toImmutableList`, as the preview does.
     */
    data class DeepExplorationNewUiState(
        override val id: String,
        val contentsNo: Int,
        val title: String,

        val image: Image,

        val headCopy: Copy,
        val subCopies: ImmutableList<Copy>,
        val additionalInfo: String?,

        val contentTitle: String,
        val contentTitleAdultBadge: SeriesTextInlineContents?,
        val contentTitleStateBadge: SeriesTextInlineContents?,
        val contentThumbnailProperties: SeriesThumbnailProperties,

        val contentStarScore: Float?,
        val contentDescriptions: ImmutableList<String>,
        val contentCoverDescriptions: ImmutableList<String>,

        val buttonText: String?,
        val buttonLandingVolumeInfo: LandingVolumeInfo?,
        val isConcerned: Boolean,

        val integrationLogList: ImmutableList<IntegrationLog>?,
    ) : RecommendFeedItemUiState {
        /**
         * Any of the image sources may be null. This class does not decide which one wins.
         */
        data class Image(
            val cardImageUrl: String?,
            val coverImageUrl: String?,
            val cardImageResId: Int?,
            val contentThumbnail: String?,
        )

        data class Copy(
            val title: String,
            val content: String?,
            val aiGenerated: Boolean,
        )

        /**
         * Builds a fixed sample instance for previews. The three parameters toggle the concern
         * state, the AI-generated flag on every copy, and the title state badge.
         */
        companion object {
            /**
             * The thumbnail placeholder lambda reads `LocalSeriesColor.current`, a composition
             * local, so it can only be evaluated inside a composition.
             */
            fun createPreview(
                isConcerned: Boolean = false,
                aiGenerated: Boolean = true,
                contentTitleStateBadge: SeriesTextInlineContents? = null,
            ): DeepExplorationNewUiState = DeepExplorationNewUiState(
                id = "deep_exploration_preview",
                contentsNo = 0,
                title = "오빠가 섬그늘에 [독점]",
                image = DeepExplorationNewUiState.Image(
                    cardImageUrl = null,
                    coverImageUrl = null,
                    cardImageResId = null,
                    contentThumbnail = null,
                ),
                headCopy = DeepExplorationNewUiState.Copy(
                    title = "",
                    content =
                        "가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하",
                    aiGenerated = aiGenerated,
                ),
                subCopies = listOf(
                    DeepExplorationNewUiState.Copy(
                        title = "👀 미리 보는 하이라이트",
                        content = "가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하",
                        aiGenerated = aiGenerated,
                    ),
                    DeepExplorationNewUiState.Copy(
                        title = "💕 결정적 한 끗",
                        content = "가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하가나다라마바사아자차카타파하",
                        aiGenerated = aiGenerated,
                    ),
                ).toImmutableList(),
                additionalInfo = "연재 완결 3위",
                contentTitle = "오빠가 섬그늘에 [독점]",
                contentTitleAdultBadge = null,
                contentTitleStateBadge = contentTitleStateBadge,
                contentThumbnailProperties = SeriesThumbnailProperties(
                    url = "",
                    placeholder = { ColorPainter(LocalSeriesColor.current.b42) },
                ),
                contentStarScore = 9.8f,
                contentDescriptions = listOf(
                    "121만",
                    "총 187화",
                    "완결",
                    "99화 무료",
                ).toImmutableList(),
                contentCoverDescriptions = listOf(
                    "총 187화",
                    "완결"
                ).toImmutableList(),
                buttonText = "무료로 첫화보기",
                buttonLandingVolumeInfo = null,
                isConcerned = isConcerned,
                integrationLogList = null,
            )
        }
    }

    /**
     * Not a data class, so two footers compare by identity, not by content.
     */
    class Footer(
        override val id: String,
        private val data: RecommendFeedItem.Footer
    ) : RecommendFeedItemUiState

    data class AgeGroupFeed(
        override val id: String,
        val title: String,
        val isAdultCertified: Boolean,
        val contentsListOfGender: List<ContentsListForAgeGroup>?
    ) : RecommendFeedItemUiState

    data class UserToItemList(
        override val id: String,
        val isAdultCertified: Boolean,
        val title: String,
        val description: String,
        val listData: List<UserToItemUiState>,
        val integrationLogList: List<IntegrationLog>?,
        val moreInfo: MoreInfo
    ) : RecommendFeedItemUiState

    /**
     * Ranking section. Only the "all" tab of the wrapped data is paged, and the service type picks
     * the event name suffix.
     */
    data class RankingFeed(
        override val id: String,
        private val primaryItemCount: Int,
        private val serviceType: ServiceType,

        val isAdultCertified: Boolean,
        val dataType: String,

        private val listExpanded: Boolean,

        private val rankingContentsList: RecommendFeedItem.RankingContentsList
    ) : RecommendFeedItemUiState {

        private val rankingContents: RecommendFeedItem.RankingContentsList = rankingContentsList

        val contentsKey: String = rankingContentsList.title

        private val rankingByServiceType: RankingContentsByServiceType = rankingContentsList.data

        /**
         * Maps each tab key to its content list. The tab's other fields are dropped here.
         */
        private val tabContentsMap = rankingByServiceType.data.mapValues { it.value.contentsList }

        /**
         * A missing "all" key leaves this null, and `pagedContents` then returns two empty lists.
         */
        private val allContents = tabContentsMap["all"]

        /**
         * `eventValue` must be initialized before `firstEvent`, `secondEvent` and
         * `toggleEventName` below. Those call `eventBaseName` during construction, and moving this
         * line after them would read it before it is set.
         */
        private val eventValue = with(ServiceTypeState) { serviceType.findByServiceType() }.eventValue

        /**
         * Unlike `eventBaseName`, this name never carries the novel suffix.
         */
        val moreEventName = "ranking${eventValue}More"

        val moreContents = rankingByServiceType.integrationLogList

        val moreInfo = rankingByServiceType.moreInfo

        /**
         * Recomputed on every read. With `primaryItemCount` 5 and 12 items, the pages hold 5 and 7
         * items; with 3 items they hold 3 and 0, because `takeIf` fails when nothing is left. A
         * negative count makes `take` throw `IllegalArgumentException`.
         */
        val pagedContents: Pair<List<RankedContents>, List<RankedContents>>
            get() = allContents?.let { contents ->
                val firstPage = contents.take(primaryItemCount)
                val secondPage = contents.takeIf { it.size > firstPage.size }?.drop(firstPage.size)

                firstPage to (secondPage.orEmpty())

            } ?: (emptyList<RankedContents>() to emptyList())

        /**
         * Declared in the body, so it is mutable but excluded from `equals` and `copy`. Only
         * `listExpanded` is compared, and `copy` resets the state to it.
         */
        var isExpanded: Boolean = listExpanded

        /**
         * NOVEL gives a base name such as "ranking<eventValue>All". Every other service type gives
         * the name with no suffix.
         */
        private val eventSuffix: String
            get() = when (serviceType) {
                ServiceType.NOVEL -> "All"
                else -> ""
            }

        private val eventBaseName: String
            get() = "ranking${eventValue}$eventSuffix"

        /**
         * The first and second events cover ranks 1 to 5 and 6 to 10 under the same base name.
         */
        val firstEvent: NdsEventModel = NdsEventModel(null, "${eventBaseName}1t5")

        val secondEvent: NdsEventModel = NdsEventModel(null, "${eventBaseName}6t10")

        // Fixed at construction from the initial expansion state
        val toggleEventName: String =
            if (isExpanded) eventBaseName + "Extend" else eventBaseName + "Fold"
    }

    /**
     * Plain data holder; the title arrives pre-split into styled spans.
     */
    data class HotTrendRankingList(
        override val id: String,
        val isAdultCertified: Boolean,
        val styledTitleList: List<StyledTextSpan>,
        val data: List<RankingItem>,
        val deepLink: String,
    ) : RecommendFeedItemUiState

    /**
     * Carries only an id, for sections with no recognised layout.
     */
    data class UndefinedSection(
        override val id: String
    ) : RecommendFeedItemUiState

    data class OldItemToItemList(
        override val id: String,
        val isAdultCertified: Boolean,
        val exclusion: Boolean,
        private val oldAirsItemToContentsList: RecommendFeedItem.AirsItemToContentsList
    ) : RecommendFeedItemUiState {

        val itemCount: Int
            get() = oldAirsItemToContentsList.contentsNo

        val title: String
            get() = oldAirsItemToContentsList.description

        val contentsList
            get() = oldAirsItemToContentsList.data

        val description
            get() = oldAirsItemToContentsList.title
    }

    /**
     * Wraps the benefit panel result and exposes a filtered view of its items.
     */
    data class BenefitPanel
    constructor(
        override val id: String,
        private val benefitPanelResult: RecommendFeedItem.BenefitPanelList
    ) : RecommendFeedItemUiState {
        // The empty companion lets extension functions be declared on `BenefitPanel.Companion`
        // elsewhere.
        companion object;

        // Re-filters on each access. It keeps items whose config has at least one image of type
        // "NEW_SQUARE", so items with no images are dropped.
        val newSquareItems: List<BenefitPanelItem>
            get() = benefitPanelResult.data.filter {
                it.benefitPanelConfig.image.any { item ->
                    item.type == "NEW_SQUARE"
                }
            }
    }

    /**
     * `isImpressionLogged` is a mutable constructor property. Changing it changes `equals` and
     * `hashCode`, so mutating an instance held in a hash-based collection breaks lookups there.
     */
    data class HomePromotionBanner(
        override val id: String,
        val promotionBanner: RecommendFeedItem.PromotionBanner,
        var isImpressionLogged: Boolean
    ) : RecommendFeedItemUiState {
        val title: String
            get() = promotionBanner.backgroundColor
        val subTitle: String?
            get() = promotionBanner.deeplink
        /**
         * Read once at construction. The getters around it read the wrapped banner on every
         * access.
         */
        val items: List<IntegrationLog>? = promotionBanner.integrationLogList

        /**
         * True only when `subTitle` is neither null nor empty.
         */
        val hasSubTitle: Boolean
            get() = subTitle.isNullOrEmpty().not()

        /**
         * Reads the wrapped banner's image URL on each access.
         */
        val bannerImageUrl: String
            get() = promotionBanner.imageUrl
    }
}
