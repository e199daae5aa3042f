/*
 * Builds a ShortCutData from a network response by running its novel and comic sections through
 * the same ShortCutItemsMapper, so both sections share one conversion.
 */
package com.naver.series.data.mapper.search

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.search.ShortCutDataResponse
import com.naver.series.domain.model.search.ShortCutData
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ShortCutDataMapper @Inject constructor(
    private val shortCutItemsMapper: ShortCutItemsMapper
) : Mapper<ShortCutDataResponse, ShortCutData> {
    override fun map(source: ShortCutDataResponse): ShortCutData {
        // The two sections are mapped one after the other, with no state shared between them.
        return ShortCutData(
            novel = shortCutItemsMapper.map(source.novel),
            comic = shortCutItemsMapper.map(source.comic)
        )
    }
}
