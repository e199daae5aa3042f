/*
 * Models each section of the recommendation home screen as one subclass of a sealed type, so a
 * `when` over a section can be exhaustive. Most sections carry their content under `data`, with
 * optional title, description or more-info fields, and are parsed by Moshi-generated adapters.
 * `@Keep` stops code shrinking from removing or renaming these classes.
 */
package com.naver.series.recommend.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.contents.RankedContentsVO
import com.naver.series.data.model.home.AirsNewToItemContentsVO
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.home.model.AirsUserToItemContents
import com.naver.series.home.model.PromotionBannerModel
import com.squareup.moshi.JsonClass

@Keep
sealed class RecommendHomeItem {
    /**
     * `exclusion` is the only mutable property here; when the JSON omits it, the constructor
     * default sets it to false rather than null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class AirsItemToContentsList(
        val data: List<ContentsVO>,
        val title: String,
        val description: String,
        val contentsNo: Int,
        var exclusion: Boolean? = false,
        val recommendInfo: RecommendInfoVO?
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class AirsUserToItemList(
        val data: List<AirsUserToItemContents>,
        val title: String,
        val description: String,
        val information: String
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class AirsNewToItemList(
        val data: List<AirsNewToItemContentsVO>,
        val imageUrl: String?,
        val title: String?,
        val information: String?
    ) : RecommendHomeItem()

    /**
     * Both the map and each entry are keyed by `Gender`, and the whole map may be null.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class AirsItemToContentsListGroup(
        val data: Map<Gender, ContentsListForAgeGroup>?
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class AirsItemToItemListV2(
        val data: List<AirsItemToItemV2>,
        val recommendInfo: RecommendInfoVO?
    ) : RecommendHomeItem()

    @Keep
    class RecentReadContentsList : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class RankingContentsList(
        val data: Map<String, RankingContentTab>,
        val title: String,
        val moreInfo: RankingMoreInfo?
    ) : RecommendHomeItem() {
        @Transient
        var currentView: String? = null
        /**
         * Follows the same rule as `currentView`: it is never serialized, and a copy resets it to
         * false.
         */
        @Transient
        var expanded: Boolean = false
    }

    /**
     * Not a section itself; it only holds one tab's ranked list inside the `data` map of
     * `RankingContentsList`.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class RankingContentTab(
        val contentsList: List<RankedContentsVO>,
        val rankingTitle: String
    )

    @Keep
    @JsonClass(generateAdapter = true)
    data class FreeSerialContentsList(
        val data: List<ContentsVO>,
        val moreInfo: MoreInfo?
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class DailyFreeContentsList(
        val data: List<ContentsVO>,
        val title: String,
        val description: String?,
        val moreInfo: DailyFreeMoreInfo?
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class SeriesOnlyWebtoonContentsList(
        val data: List<ContentsVO>,
        val moreInfo: SeriesOnlyWebtoonMoreInfo?
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class FirstUserRecommend(
        val data: FirstUserRecommendData
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class PromotionBanner(
        val data: PromotionBannerModel
    ) : RecommendHomeItem()

    /**
     * Unlike the other sections, `moreInfo` is non-null here, so the generated adapter throws when
     * the JSON has it null or absent.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class HourlyFreeContentsList(
        val data: List<ContentsVO>,
        val moreInfo: MoreInfo
    ) : RecommendHomeItem()

    /**
     * Unlike its siblings this is a plain class, so it has no `copy` and compares by identity.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class ShortCutBanner(
        val data: List<ShortCutBannerItem>
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class NonSerialContentList(
        val data: List<ContentsVO>,
        val title: String,
        val description: String?,
        val moreInfo: MoreInfo?
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class MiniNovelContentsList(
        val data: List<ContentsVO>,
        val moreInfo: MoreInfo?
    ) : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    data class BenefitPanelResult(
        val dataType: String?,
        val panelImageType: String?,
        val data: List<BenefitPanelItem>
    ) : RecommendHomeItem()

    /**
     * `Footer` has no properties, and as a plain class every instance differs from every other
     * under `equals`.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    class Footer : RecommendHomeItem()

    @Keep
    @JsonClass(generateAdapter = true)
    class Undefined() : RecommendHomeItem()
}
