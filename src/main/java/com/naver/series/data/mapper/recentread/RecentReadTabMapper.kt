/*
 * Builds the domain RecentReadTab from a network response, mapping each contents item and each
 * integration log entry through the injected mappers.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.network.recommend.RecentReadTabResponse
import com.naver.series.domain.model.recentread.RecentReadTab
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class RecentReadTabMapper @Inject constructor(
    private val contentsMapper: ContentsMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<RecentReadTabResponse, RecentReadTab> {
    /**
     * A null contentsList or integrationLogList stays null rather than becoming empty, and each
     * log entry is wrapped as an API source before mapping.
     */
    override fun map(source: RecentReadTabResponse): RecentReadTab = source.run {
        RecentReadTab(
            title,
            contentsList?.map(contentsMapper::map),
            integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) },
            bucketId
        )
    }
}
