/*
 * Declares suspending recommendation calls: fetching a feed by a String service type, fetching
 * ranking components by ServiceType and a list of ranking types, recording bottom-sheet view
 * times, and recording a user's refusal of a contents number.
 */
package com.naver.series.domain.repository.recommend

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.model.reward.MlCrmType

interface RecommendFeedRepository {
    suspend fun updateCrmBottomSheetViewTime(time: Long, mlCrmType: MlCrmType)

    suspend fun updateRefusalRecommendation(userId: String, contentsNo: Int, refuse: Boolean)

    suspend fun getRecommendRankingComponents(
        serviceType: ServiceType,
        rankingTypeList: List<String>,
    ): List<RecommendFeedItem.RankingContentsList>

    /**
     * Takes the service type as a String, unlike getRecommendRankingComponents, which takes
     * ServiceType.
     */
    suspend fun getRecommendFeed(serviceType: String): RecommendFeed
}
