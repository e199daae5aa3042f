/*
 * Converts a contents-home result into a RankingCollection, mapping every entry in order with the
 * injected ContentsHomeItemMapper.
 */
package com.naver.series.data.mapper.contents.ranking

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.mapper.contents.ContentsHomeItemMapper
import com.naver.series.data.model.contents.ContentsHomeResultVO
import com.naver.series.domain.model.contents.ranking.RankingCollection
import javax.inject.Inject

class RankingCollectionMapper @Inject constructor(
    private val contentsMapper: ContentsHomeItemMapper
) : Mapper<ContentsHomeResultVO, RankingCollection> {
    /**
     * hasMore is taken from the source as it is, not derived from how many entries were mapped.
     */
    override fun map(source: ContentsHomeResultVO) = RankingCollection(
        rankingContentsList = source.contentsList.map { contentsMapper.map(it) },
        hasMore = source.hasMore
    )
}
