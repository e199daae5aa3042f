/*
 * Converts the recent-read entry of a recommend feed into RecentReadData. The required recentPage
 * and, when present, the remind tab both go through the same RecentReadTabMapper, and dataType is
 * resolved from its name.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse
import com.naver.series.domain.model.recentread.RecentReadData
import com.naver.series.domain.model.recentread.RecentReadDataType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RecentReadDataMapper @Inject constructor(
    private val recentReadTabMapper: RecentReadTabMapper
) : Mapper<RecommendFeedItemResponse.RecentReadContentsListResponse, RecentReadData> {

    override fun map(source: RecommendFeedItemResponse.RecentReadContentsListResponse): RecentReadData {
        // A null remind is passed through as null, so RecentReadTabMapper runs once or twice per
        // item.
        return RecentReadData(
            recentPage = recentReadTabMapper.map(source.data.recentPage),
            remind = source.data.remind?.let { recentReadTabMapper.map(it) },
            dataType = RecentReadDataType.findByName(source.dataType)
        )
    }
}
