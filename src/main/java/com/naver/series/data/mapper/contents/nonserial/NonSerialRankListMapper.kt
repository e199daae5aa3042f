/*
 * Builds the domain NonSerialRankList from its value object, passing each ranked entry through the
 * injected RankedContentsMapper and copying the ranking title.
 */
package com.naver.series.data.mapper.contents.nonserial

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.contents.ranking.RankedContentsMapper
import com.naver.series.data.model.contents.nonserial.NonSerialRankListVO
import com.naver.series.domain.model.contents.nonserial.NonSerialRankList
import javax.inject.Inject

class NonSerialRankListMapper @Inject constructor(
    private val rankedContentsMapper: RankedContentsMapper
) : Mapper<NonSerialRankListVO, NonSerialRankList> {

    override fun map(source: NonSerialRankListVO): NonSerialRankList {
        return with(source) {
            // Entries keep their order, so ranking positions carry over, and an empty list maps to
            // an empty list.
            NonSerialRankList(
                contentsList = contentsList.map { rankedContentsMapper.map(it) },
                rankingTitle = rankingTitle
            )
        }
    }
}
