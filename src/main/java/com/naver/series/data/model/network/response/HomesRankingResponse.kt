/*
 * Models the home ranking payload: a top-level object with filter options and ranked contents,
 * each of which may carry rank details, all marked serializable so kotlinx.serialization can
 * decode the nested tree together.
 */
package com.naver.series.data.model.network.response

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has no default, so a JSON null is accepted for any field and
 * readers must check each value.
 */
@Serializable
data class HomesRankingResponse(
    val serviceType: String?,
    val periodNotice: String?,
    val selectedFilterType: String?,
    val filterList: List<FilterResponse>?,
    val rankingContentsList: List<RankingContentsResponse>?,
    val miniBanner: MiniBannerResponse?,
    val termination: Boolean?,
    val integrationLogList: List<IntegrationLogResponse>?,
) {
    /**
     * Filter identifiers stay raw strings, and nothing here checks them against
     * selectedFilterType.
     */
    @Serializable
    data class FilterResponse(
        val filterType: String?,
        val filterName: String?,
        val integrationLogList: List<IntegrationLogResponse>?,
    )

    @Serializable
    data class RankingContentsResponse(
        val contentsNo: Int?,
        val title: String?,
        val thumbnail: String?,
        val propertyBadgeList: List<String>?,
        val stateBadge: String?,
        val rightBottomBadgeList: List<String>?,
        val ranking: RankingResponse?,
        val contentsPromotionInfo: ContentsPromotionInfoResponse?,
        val ageRestrictionTypeV2: AgeRestrictionTypeV2Response?,
        val integrationLogList: List<IntegrationLogResponse>?,
    ) {
        /**
         * rankDiffType stays a raw string rather than an enum.
         */
        @Serializable
        data class RankingResponse(
            val rank: Int?,
            val rankDiff: Int?,
            val rankDiffType: String?,
        )
    }
}
