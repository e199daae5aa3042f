package com.naver.series.domain.repository.ranking

import com.naver.series.domain.model.common.ServiceType
import kotlinx.coroutines.flow.Flow

interface RankingRepository {

    /**
     * The flow may emit null.
     */
    fun observeRankingCache(cacheKey: String): Flow<Any?>
    fun saveRankingCache(
        cacheKey: String,
        rankingType: String,
        filterType: String,
        termination: Boolean
    )

    /**
     * includeAdultContents is taken only by this fetch, never by saveRankingCache.
     */
    suspend fun fetchRanking(
        serviceType: ServiceType,
        rankingType: String,
        filterType: String,
        termination: Boolean,
        includeAdultContents: Boolean
    ): Result<Any>

    fun clearRankingCache()
}
