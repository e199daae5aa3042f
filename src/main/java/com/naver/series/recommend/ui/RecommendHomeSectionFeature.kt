/*
 * Turns each home section item into a matching feature object for data-binding layouts, and
 * defines those features as one sealed hierarchy. mapFeatureList keeps the list order and builds
 * one feature per item; only the item-to-item V2 and ranking features receive a Context. Most
 * features read their fields through getters from the wrapped item on each access, while a few
 * copy values at construction. Mutable state, such as the selected seed, popup visibility or
 * exclusion, sits in bindable properties whose setters call notifyPropertyChanged so bound views
 * refresh.
 */
package com.naver.series.recommend.ui

import android.content.Context
import com.naver.series.recommend.model.RecommendHomeItem
import androidx.annotation.Keep
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.getIntResource
import com.naver.series.home.common.ranking.RankingType
import com.naver.series.my.autopass.PromotionBannerFeature
import com.naver.series.recommend.model.ContentsListForAgeGroup
import com.naver.series.recommend.model.FirstUserRecommendData
import com.naver.series.recommend.model.Gender

/**
 * The when is an expression with no else branch, so any new item subtype needs its own branch here
 * before this compiles.
 */
fun List<RecommendHomeItem>.mapFeatureList(context: Context): List<RecommendHomeSectionFeature> =
    map { item ->
        when (item) {
            is RecommendHomeItem.AirsItemToItemListV2 -> {
                RecommendHomeSectionFeature.AirsItemToItemListV2Feature(context, item)
            }
            is RecommendHomeItem.FreeSerialContentsList -> {
                RecommendHomeSectionFeature.FreeSerialContentsListFeature(item)
            }
            is RecommendHomeItem.SeriesOnlyWebtoonContentsList -> {
                RecommendHomeSectionFeature.SeriesOnlyWebtoonListFeature(item)
            }
            is RecommendHomeItem.RankingContentsList -> {
                RecommendHomeSectionFeature.RankingContentsListFeature(context, item)
            }
            is RecommendHomeItem.RecentReadContentsList -> {
                RecommendHomeSectionFeature.RecentReadContentsListFeature(item)
            }
            is RecommendHomeItem.FirstUserRecommend -> {
                RecommendHomeSectionFeature.FirstUserRecommendFeature(item)
            }
            is RecommendHomeItem.AirsNewToItemList -> {
                RecommendHomeSectionFeature.NewToItemListFeature(item)
            }
            is RecommendHomeItem.AirsUserToItemList -> {
                RecommendHomeSectionFeature.UserToItemListFeature(item)
            }
            is RecommendHomeItem.AirsItemToContentsListGroup -> {
                RecommendHomeSectionFeature.AirsItemToContentsListGroupFeature(item)
            }
            is RecommendHomeItem.AirsItemToContentsList -> {
                RecommendHomeSectionFeature.OldAirsItemToContentsListFeature(item)
            }
            is RecommendHomeItem.Undefined -> {
                RecommendHomeSectionFeature.UndefinedSectionFeature()
            }
            is RecommendHomeItem.Footer -> {
                RecommendHomeSectionFeature.FooterFeature(item)
            }
            is RecommendHomeItem.HourlyFreeContentsList -> {
                RecommendHomeSectionFeature.HourlyFreeContentsListFeature(item)
            }
            is RecommendHomeItem.MiniNovelContentsList -> {
                RecommendHomeSectionFeature.MiniNovelListFeature(item)
            }
            is RecommendHomeItem.NonSerialContentList -> {
                RecommendHomeSectionFeature.NonSerialListFeature(item)
            }
            is RecommendHomeItem.DailyFreeContentsList -> {
                RecommendHomeSectionFeature.DailyFreeContentsListFeature(item)
            }
            is RecommendHomeItem.PromotionBanner -> {
                RecommendHomeSectionFeature.HomePromotionBannerFeature(item)
            }
            is RecommendHomeItem.ShortCutBanner -> {
                RecommendHomeSectionFeature.ShortCutBannerFeature(item)
            }
            is RecommendHomeItem.BenefitPanelResult -> {
                RecommendHomeSectionFeature.BenefitPanelFeature(item)
            }
        }
    }

/**
 * Extending BaseObservable lets the subclasses with bindable properties notify bound views.
 * Data-class subtypes compare only their constructor properties, so body state such as the seed
 * index or popup visibility does not affect equality.
 */
@Keep
sealed class RecommendHomeSectionFeature: BaseObservable() {
    @Keep
    class ShortCutBannerFeature(
        private val shortCutBanner: RecommendHomeItem.ShortCutBanner
    ) : RecommendHomeSectionFeature() {
        /**
         * Each getter returns null when the banner data has fewer entries than its position needs.
         */
        val shortCutFirst get() = shortCutBanner.data.getOrNull(0)
        val shortCutSecond get() = shortCutBanner.data.getOrNull(1)
        val shortCutThird get() = shortCutBanner.data.getOrNull(2)

        /**
         * True only with at least three entries. The getters above never expose entries beyond the
         * third.
         */
        val isValidData
            get() = shortCutBanner.data.size >= SHORT_CUT_BANNER_SIZE

        companion object {
            private const val SHORT_CUT_BANNER_SIZE = 3
        }
    }

    @Keep
    data class UserToItemListFeature(
        private val userToItemList: RecommendHomeItem.AirsUserToItemList
    ) : RecommendHomeSectionFeature() {
        /**
         * Starts hidden on every new feature instance, because it is held here and not in the
         * wrapped item.
         */
        @get:Bindable
        var infoPopupVisibility: Boolean = false
            set(value) {
                field = value
                // data-binding property id
                notifyPropertyChanged(97)
            }

        val listData get() = userToItemList.data
        val title get() = userToItemList.title
        val description get() = userToItemList.description
        val information get() = userToItemList.information
    }

    @Keep
    data class DailyFreeContentsListFeature(
        private val dailyFreeContentsList: RecommendHomeItem.DailyFreeContentsList
    ) : RecommendHomeSectionFeature() {
        val listData get() = dailyFreeContentsList.data
        val title get() = dailyFreeContentsList.title
        val description get() = dailyFreeContentsList.description
        /**
         * Resolves the type from the more-info service type on each read. A missing moreInfo
         * passes null to ServiceType.getType.
         */
        val moreServiceType get() = ServiceType.getType(dailyFreeContentsList.moreInfo?.serviceType)
    }

    @Keep
    data class FreeSerialContentsListFeature(
        private val freeSerialContentsList: RecommendHomeItem.FreeSerialContentsList
    ) : RecommendHomeSectionFeature() {
        val listData get() = freeSerialContentsList.data
        /**
         * Any null along the chain, including a missing moreInfo, reads as false.
         */
        val hasMore get() = freeSerialContentsList.moreInfo?.hasMore ?: false
        val moreServiceType get() = ServiceType.getType(freeSerialContentsList.moreInfo?.serviceType)
    }

    @Keep
    data class NonSerialListFeature(val nonSerialContentsList: RecommendHomeItem.NonSerialContentList) :
        RecommendHomeSectionFeature() {
        val listData get() = nonSerialContentsList.data
        val title get() = nonSerialContentsList.title
        val description get() = nonSerialContentsList.description
        val hasMore get() = nonSerialContentsList.moreInfo?.hasMore ?: false
        val moreServiceType get() = ServiceType.getType(nonSerialContentsList.moreInfo?.serviceType)
    }

    @kotlin.Deprecated(
        level = DeprecationLevel.WARNING,
        message = "New I2I 컴포넌트와의 비교후 제거될 예정"
    )
    @Keep
    data class OldAirsItemToContentsListFeature(
        private val oldAirsItemToContentsList: RecommendHomeItem.AirsItemToContentsList
    ) : RecommendHomeSectionFeature() {
        val contentsNo get() = oldAirsItemToContentsList.contentsNo
        val listData get() = oldAirsItemToContentsList.data
        val title get() = oldAirsItemToContentsList.title

        /**
         * Reads and writes through to the wrapped item, so the value lives in the item and not in
         * this feature. A null stored value reads as false.
         */
        @get:Bindable
        var exclusion: Boolean
            get() = oldAirsItemToContentsList.exclusion ?: false
            set(value) {
                oldAirsItemToContentsList.exclusion = value
                // data-binding property id
                notifyPropertyChanged(74)
            }

        val description get() = oldAirsItemToContentsList.description
    }

    @Keep
    data class AirsItemToItemListV2Feature(
        private val context: Context,
        private val itemToItemList: RecommendHomeItem.AirsItemToItemListV2
    ) : RecommendHomeSectionFeature() {
        /**
         * Index into the seed list that every seed-dependent bindable below reads. Its setter
         * notifies each of them, so the whole section switches seed together.
         */
        @get:Bindable
        var currentSeedIndex: Int = 0
            set(value) {
                field = value
                // data-binding property ids of the seed-dependent properties
                notifyPropertyChanged(205)
                notifyPropertyChanged(57)
                notifyPropertyChanged(98)
                notifyPropertyChanged(47)
                notifyPropertyChanged(210)
                notifyPropertyChanged(36)
            }

        /**
         * Returns null for an index outside the data. The text getters below then fall back to
         * empty strings, and contentsList to null.
         */
        private fun getCurrentSeedContents() = itemToItemList.data.getOrNull(currentSeedIndex)

        /**
         * Rebuilt through AirsItemToItemContentsFeature.map on every read, which is passed the
         * seed index along with that seed's contents.
         */
        @get:Bindable
        val contentsList
            get() = getCurrentSeedContents()
                ?.contentsList
                ?.let { AirsItemToItemContentsFeature.map(it, currentSeedIndex) }

        /**
         * One-based for display, so index 0 shows "1".
         */
        @get:Bindable
        val currentSeed get() = (currentSeedIndex + 1).toString()

        @get:Bindable
        val description get() = getCurrentSeedContents()?.description ?: ""

        @get:Bindable
        val information get() = getCurrentSeedContents()?.information ?: ""

        @get:Bindable
        val title get() = getCurrentSeedContents()?.title ?: ""

        /**
         * Formats the total number of seeds into a string resource, using the Context this feature
         * holds.
         */
        @get:Bindable
        val totalSeedCount get() =
            context.getString(
                R.string.item_to_content_seed_total,
                itemToItemList.data.size
            )

        @get:Bindable
        var infoPopupVisibility: Boolean = false
            set(value) {
                field = value
                // data-binding property id
                notifyPropertyChanged(97)
            }

        /**
         * Moves to the next seed and wraps to the start: with 3 seeds, index 2 becomes 0, and with
         * no seeds an index of 0 stays 0. The assignment goes through the setter, so bound views
         * are notified before the new index is returned.
         */
        fun nextSeed(): Int {
            currentSeedIndex = (currentSeedIndex + 1).let {
                if (it < itemToItemList.data.size) it else 0
            }
            return currentSeedIndex
        }
    }

    @Keep
    data class AirsItemToContentsListGroupFeature(
        private val itemToContentsListGroup: RecommendHomeItem.AirsItemToContentsListGroup
    ) : RecommendHomeSectionFeature() {

        /**
         * Returns null when the group has no data, or has no list for the given gender.
         */
        fun getContentsListOf(gender: Gender): ContentsListForAgeGroup? {
            return itemToContentsListGroup.data?.get(gender)
        }

        /**
         * Picks the first entry flagged as default, in the map's iteration order. A null flag
         * counts as not default, and the result is null when no entry is flagged or data is null.
         */
        fun getDefaultGender(): Gender? {
            return itemToContentsListGroup.data?.entries?.firstOrNull { it.value.defaultGender == true }?.key
        }
    }

    @Keep
    data class MiniNovelListFeature(val miniNovelContentsList: RecommendHomeItem.MiniNovelContentsList) :
        RecommendHomeSectionFeature() {
        /**
         * Read once at construction, unlike the getter-based features, so it keeps the reference
         * the item held at that time.
         */
        val listData = miniNovelContentsList.data
    }

    /**
     * Not a data class, so instances compare by identity. Every derived value is computed once at
     * construction, except the mutable tab, expansion and menu state.
     */
    class RankingContentsListFeature(
        context: Context,
        rankingContentsList: RecommendHomeItem.RankingContentsList
    ) : RecommendHomeSectionFeature(), RankingContentsListUiState {
        override var expanded: Boolean = false
        /**
         * Read from an integer resource once. This count decides where primarySecondaryItems
         * splits each tab.
         */
        override val primaryItemCount = context.getIntResource(R.integer.home_ranking_primary_items)
        override val title = rankingContentsList.title
        /**
         * Null when moreInfo or its service type is absent; a non-null value still goes through
         * ServiceType.getType.
         */
        override val serviceType =
            rankingContentsList.moreInfo?.serviceType?.let { ServiceType.getType(it) }

        /**
         * Falls back to the name of the hourly ranking type when no ranking type is given.
         */
        override val moreRankingType: String =
            rankingContentsList.moreInfo?.rankingType ?: RankingType.HOURLY.name

        /**
         * One group per ranking tab entry, in the map's iteration order, titled with that tab's
         * rankingTitle.
         */
        override val rankingGroupTypes = rankingContentsList.data.map {
            RankingGroupType(
                type = it.key,
                title = it.value.rankingTitle
            )
        }
        /**
         * Starts enabled only when there is more than one group to choose from.
         */
        override var isRankingGroupMenuEnabled = rankingGroupTypes.size > 1

        private val rankedContentsMapper = RankedContentsMapper(
            AgeRestrictionTypeMapper(), ExtraBadgeMapper(ExtraBadgeMapper.DataMapper())
        )
        /**
         * Maps every tab's contents once, here, keeping the keys of the source map, so switching
         * tabs does not run the mapper again.
         */
        override val contentsListByTabId = rankingContentsList.data.mapValues { (_, tab) ->
            tab.contentsList.map { rankedContentsMapper.map(it) }
        }

        /**
         * Starts at the default view from moreInfo. If that is null or not a key of
         * contentsListByTabId, both split lists are empty.
         */
        override var currentRankingContentTabId: String? =
            rankingContentsList.moreInfo?.defaultView

        /**
         * Empty when the service type is unknown or has no UI state, which shortens every event
         * name built from it.
         */
        override val ndsEventValue: String =
            serviceType?.let { ServiceTypeUiState.toUiState(it)?.eventValue } ?: ""

        /**
         * Fixed at construction and, unlike the prefix-based names, never includes the tab id.
         */
        override val rankingMoreNdsModel: String =
            "ranking" + ndsEventValue + "More"
    }

    @Keep
    data class NewToItemListFeature(private val newToItemList: RecommendHomeItem.AirsNewToItemList) :
        RecommendHomeSectionFeature() {
        /**
         * These values are taken from the item once, when the feature is created.
         */
        val listData = newToItemList.data
        val imageUrl = newToItemList.imageUrl
        val title = newToItemList.title
        val information = newToItemList.information
    }

    @Keep
    data class RecentReadContentsListFeature(val data: RecommendHomeItem.RecentReadContentsList) :
        RecommendHomeSectionFeature()

    @Keep
    data class FirstUserRecommendFeature(
        private val firstUserRecommend: RecommendHomeItem.FirstUserRecommend
    ) : RecommendHomeSectionFeature() {
        fun getFirstUserRecommendData(): FirstUserRecommendData = firstUserRecommend.data

        fun getContents() = firstUserRecommend.data.contents

        /**
         * False when the contents are null, as well as when they are empty.
         */
        fun getHasRecommendContents(): Boolean = getFirstUserRecommendData().contents?.isNotEmpty() ?: false
    }

    @Keep
    data class BenefitPanelFeature(
        private val benefitPanelResult: RecommendHomeItem.BenefitPanelResult
    ) : RecommendHomeSectionFeature() {
        companion object {
            const val BENEFIT_ITEM_TYPE_NEW_SQUARE = "NEW_SQUARE"
        }

        /**
         * Keeps only panels with at least one image of type NEW_SQUARE. The filter runs again on
         * every call and returns a new list.
         */
        fun getListData() = benefitPanelResult.data.filter {
            it.benefitPanelConfig.image.any { image ->
                image.type == BENEFIT_ITEM_TYPE_NEW_SQUARE
            }
        }
    }

    @Keep
    data class HourlyFreeContentsListFeature(
        private val hourlyFreeContents: RecommendHomeItem.HourlyFreeContentsList
    ) : RecommendHomeSectionFeature() {
        fun getListData() = hourlyFreeContents.data

        fun getMoreInfo() = hourlyFreeContents.moreInfo
    }

    @Keep
    data class HomePromotionBannerFeature(
        private val promotionBanner: RecommendHomeItem.PromotionBanner
    ) : RecommendHomeSectionFeature(), PromotionBannerFeature {

        override fun getBackgroundColor() = promotionBanner.data.backgroundColor
        override fun getImageUrl(): String = promotionBanner.data.imageUrl

        /**
         * Plain field, neither bindable nor part of equality, and false on each new feature
         * instance.
         */
        var impressionLogged: Boolean = false

        fun getTrackingInfo() = promotionBanner.data.trackingInfo
        fun getDeepLinkUrl() = promotionBanner.data.deeplink

        /**
         * False for a null deep link and for an empty one.
         */
        fun getHasDeepLink() = !promotionBanner.data.deeplink.isNullOrEmpty()
    }

    @Keep
    data class SeriesOnlyWebtoonListFeature(
        private val seriesOnlyWebtoonContentsList: RecommendHomeItem.SeriesOnlyWebtoonContentsList
    ) : RecommendHomeSectionFeature() {
        fun getListData() = seriesOnlyWebtoonContentsList.data

        /**
         * Any null along the chain reads as false.
         */
        val hasMore get() = seriesOnlyWebtoonContentsList.moreInfo?.hasMore ?: false
    }

    @Keep
    class FooterFeature(val data: RecommendHomeItem.Footer) : RecommendHomeSectionFeature()

    @Keep
    class UndefinedSectionFeature : RecommendHomeSectionFeature()
}
