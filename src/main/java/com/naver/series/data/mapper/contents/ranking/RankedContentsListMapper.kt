/*
 * Maps a whole list of ranked contents value objects to domain objects, handing each element to
 * RankedContentsMapper.
 */
package com.naver.series.data.mapper.contents.ranking

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.contents.RankedContentsVO
import com.naver.series.domain.model.contents.ranking.RankedContents
import javax.inject.Inject

class RankedContentsListMapper @Inject constructor(
    private val rankedContentsMapper: RankedContentsMapper
) : Mapper<List<RankedContentsVO>, List<RankedContents>> {

    override fun map(source: List<RankedContentsVO>): List<RankedContents> {
        // Order and size are kept, and an empty input gives an empty list.
        return source.map { rankedContentsMapper.map(it) }
    }
}
