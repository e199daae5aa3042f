/*
 * Models a ranking-contents network payload as kotlinx.serialization classes: the top-level
 * response holds filters, sub-menus and ranked items, and each item nests its own Ranking record.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.minibanner.MiniBannerResponse
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default value, so a strict Json decoder still expects each
 * key to be present, possibly as null; consumers must handle null for every field, lists included.
 */
@Serializable
data class RankingContentsResponse(
    val serviceType: String?,
    val periodNotice: String?,
    val selectedFilterType: String?,
    val filterList: List<Filter>?,
    val rankingContentsList: List<Item>?,
    val miniBanner: MiniBannerResponse?,
    val termination: Boolean?,
    val rankingSubMenuList: List<SubMenu>?,
    val bridgeTitle: String?,
    val adultFilterVisible: Boolean?,
    val adultFilterChecked: Boolean?,
    val integrationLogList : List<IntegrationLogResponse>?
) {

    /**
     * A filter carries its own integrationLogList, separate from the response-level list.
     */
    @Serializable
    data class Filter(
        val filterType: String?,
        val filterName: String?,
        val integrationLogList : List<IntegrationLogResponse>?
    )

    @Serializable
    data class SubMenu(
        val homeRankingType: String?,
        val name: String?
    )

    /**
     * An entry's ranking, badges and promotion info may each be null independently of the others.
     */
    @Serializable
    data class Item(
        val contentsNo: Int?,
        val title: String?,
        val thumbnail: String?,
        val propertyBadgeList: List<String>?,
        val stateBadge: String?,
        val rightBottomBadgeList: List<String>?,
        val ranking: Ranking?,
        val contentsPromotionInfo: ContentsPromotionInfoResponse?,
        val ageRestrictionTypeV2: AgeRestrictionResponse?,
        val integrationLogList : List<IntegrationLogResponse>?
    ) {

        /**
         * rank, rankDiff and rankDiffType are each nullable, so a rank may arrive without its
         * change values.
         */
        @Serializable
        data class Ranking(
            val rank: Int?,
            val rankDiff: Int?,
            val rankDiffType: String?
        )
    }
}
