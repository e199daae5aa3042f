/*
 * Keeps at most one recommend feed in memory, tagged with the user id and cache key it was saved
 * for. Saving replaces it, and reads return it only when both match.
 */
package com.naver.series.data.recommend.repository

import com.naver.series.domain.model.recommend.RecommendFeed
import com.naver.series.domain.repository.recommend.RecommendFeedCacheRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class RecommendFeedCacheRepositoryImpl @Inject constructor() :
    RecommendFeedCacheRepository {
    private var cacheEntry: CacheEntry? = null

    override fun saveRecommendFeed(
        userId: String,
        cacheKey: Long,
        data: RecommendFeed,
    ) {
        cacheEntry = CacheEntry(
            owner = userId,
            cacheKey = cacheKey,
            cacheData = data,
        )
    }

    override fun getRecommendFeed(
        userId: String,
        cacheKey: Long,
    ): RecommendFeed? {
        // A different user or key yields null, e.g. saved with key 5 and read with key 6. A miss
        // does not clear the entry; only the next save replaces it.
        val currentEntry = cacheEntry
            ?.takeIf { it.owner == userId && it.cacheKey == cacheKey }
        return currentEntry?.cacheData
    }

    private data class CacheEntry(
        val owner: String,
        val cacheKey: Long,
        val cacheData: RecommendFeed,
    )
}
