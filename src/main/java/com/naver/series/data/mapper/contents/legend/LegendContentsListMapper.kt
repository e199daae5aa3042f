/*
 * Turns a legend contents list response into the domain LegendContentsList. Each response entry
 * becomes a LegendItem that keeps its dataType and sends its data through the injected
 * ContentsMapper, and the hasMore paging flag is copied unchanged.
 */
package com.naver.series.data.mapper.contents.legend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.network.legend.LegendContentsListResponse
import com.naver.series.domain.model.contents.legend.LegendContentsList
import com.naver.series.domain.model.contents.legend.LegendItem
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class LegendContentsListMapper @Inject constructor(
    private val contentsMapper: ContentsMapper,
) : Mapper<LegendContentsListResponse, LegendContentsList> {

    override fun map(source: LegendContentsListResponse): LegendContentsList {
        return LegendContentsList(
            contentsList = source.contentsList.map {
                LegendItem(
                    dataType = it.dataType,
                    contents = contentsMapper.map(source = it.data),
                )
            },
            hasMore = source.hasMore,
        )
    }
}
