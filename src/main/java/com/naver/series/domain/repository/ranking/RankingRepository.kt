/*
 * Declares ranking access. A suspending fetch takes nullable service, ranking and filter types.
 * Selections are saved under a string cache key and observed as a Flow for that key.
 */
package com.naver.series.domain.repository.ranking

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.ranking.RankingInfo
import com.naver.series.domain.model.ranking.RankingSelection
import kotlinx.coroutines.flow.Flow

interface RankingRepository {
    fun clearRankingCache()

    suspend fun getRankingContents(
        serviceType: ServiceType?,
        rankingType: String?,
        filterType: String?,
        termination: Boolean,
        includeAdultContents: Boolean,
    ): RankingInfo

    fun saveRankingCache(
        cacheKey: String,
        rankingType: String?,
        filterType: String?,
        termination: Boolean,
    )

    /**
     * Observes selections under the same cacheKey that saveRankingCache writes.
     */
    fun listenSelectionChanged(cacheKey: String): Flow<RankingSelection>
}
