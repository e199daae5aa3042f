package com.naver.series.data.model.network.response

import kotlinx.serialization.Serializable

/**
 * The generated serializer maps each JSON key to the property of the same name. Every field is
 * nullable with no default, so an explicit null decodes, and whether an absent key is accepted
 * depends on the Json configuration.
 */
@Serializable
data class V1HomesRankingResponse(
    val serviceType: String?,
    val periodNotice: String?,
    val selectedGenreType: String?,
    val genreList: List<GenreResponse>?,
    val rankingContentsList: List<RankingContentsResponse>?,
    val integrationLogList: List<IntegrationLogResponse>?
) {
    /**
     * Each genre keeps its own integration log list, separate from the top-level list.
     */
    @Serializable
    data class GenreResponse(
        val genreType: String?,
        val genreName: String?,
        val integrationLogList: List<IntegrationLogResponse>?
    )

    /**
     * contentsNo is Int?, so a number beyond 32-bit range fails decoding.
     */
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
        val integrationLogList: List<IntegrationLogResponse>?
    ) {
        /**
         * rankDiff and rankDiffType are decoded independently, and nothing here checks that they
         * agree.
         */
        @Serializable
        data class RankingResponse(
            val rank: Int?,
            val rankDiff: Int?,
            val rankDiffType: String?,
        )
    }
}
