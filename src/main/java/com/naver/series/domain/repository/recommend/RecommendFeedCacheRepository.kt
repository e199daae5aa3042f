/*
 * Declares a synchronous cache of RecommendFeed entries keyed by user id and a Long cache key;
 * reads may return null.
 */
package com.naver.series.domain.repository.recommend

import com.naver.series.domain.model.recommend.RecommendFeed

interface RecommendFeedCacheRepository {

    fun getRecommendFeed(userId: String, cacheKey: Long): RecommendFeed?

    fun saveRecommendFeed(
        userId: String,
        cacheKey: Long,
        entry: RecommendFeed
    )
}
