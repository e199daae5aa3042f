/*
 * Builds a mini-novel ContentsCollection. Both the new-novel list and the full list go through
 * BridgeCollectionItemMapper, so every item gets that mapper's fixed empty badge lists.
 */
package com.naver.series.data.mapper.collection

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.mininovel.MiniNovelCollectionVO
import com.naver.series.domain.model.freeserial.ContentsCollection
import javax.inject.Inject

class MiniNovelCollectionMapper @Inject constructor(
    private val itemMapper: BridgeCollectionItemMapper,
) : Mapper<MiniNovelCollectionVO, ContentsCollection> {
    /**
     * A null newMiniNovelContentsList gives an empty pinned list. Title is not passed, so the
     * constructor default applies.
     */
    override fun map(source: MiniNovelCollectionVO): ContentsCollection = with(source) {
        ContentsCollection(
            topFixContentsList = newMiniNovelContentsList?.map(itemMapper::map) ?: emptyList(),
            allContentsList = miniNovelContentsList.map(itemMapper::map),
            offset = offset,
            hasMore = hasMore,
        )
    }
}
