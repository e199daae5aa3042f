/*
 * Converts a ShortCutItemsResponse into domain ShortCutItems. Each shortcut goes through
 * ShortCutMapper and each integration log through IntegrationLogMapper, and list order is kept.
 * ShortCutDataMapper calls this once per section.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.search.ShortCutItemsResponse
import com.naver.series.domain.model.search.ShortCutItems
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ShortCutItemsMapper @Inject constructor(
    private val shortCutMapper: ShortCutMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<ShortCutItemsResponse, ShortCutItems> {
    override fun map(source: ShortCutItemsResponse): ShortCutItems {
        return ShortCutItems(
            items = source.items.map { shortCutMapper.map(it) },
            integrationLogList = source.integrationLogList.map {
                // Raw log entries are wrapped in the API variant of IntegrationLogMapper.Source
                // before mapping.
                integrationLogMapper.map(
                    IntegrationLogMapper.Source.API(it)
                )
            }
        )
    }
}
