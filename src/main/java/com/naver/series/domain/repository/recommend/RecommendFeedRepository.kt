package com.naver.series.domain.repository.recommend

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.reward.MlCrmType

interface RecommendFeedRepository {
    suspend fun updateRefuseContent(
        userId: String,
        contentsNo: Int,
        refuse: Boolean
    ): Result<Unit>

    suspend fun fetchRankingFeed(
        serviceType: ServiceType,
        rankingTypeList: List<String>
    ): Result<List<Any>>

    /**
     * time is passed as a Long.
     */
    suspend fun fetchMlCrmFeed(
        time: Long,
        mlCrmType: MlCrmType
    ): Result<Any>

    /**
     * serviceType is a String here, while fetchRankingFeed takes a ServiceType.
     */
    suspend fun fetchRecommendFeed(
        serviceType: String
    ): Result<Any>
}
