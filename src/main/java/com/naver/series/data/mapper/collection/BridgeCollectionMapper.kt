/*
 * Builds a ContentsCollection page from a bridge collection value by mapping each contentsList
 * entry in order through BridgeCollectionItemMapper, and copies title, offset and hasMore so the
 * caller can request further pages.
 */
package com.naver.series.data.mapper.collection

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.collection.BridgeCollectionVO
import com.naver.series.domain.model.freeserial.ContentsCollection
import javax.inject.Inject

class BridgeCollectionMapper @Inject constructor(
    private val bridgeCollectionItemMapper: BridgeCollectionItemMapper,
) : Mapper<BridgeCollectionVO, ContentsCollection> {
    override fun map(source: BridgeCollectionVO): ContentsCollection {
        return with(source) {
            // Bridge collections have no pinned items, so topFixContentsList is always empty.
            ContentsCollection(
                topFixContentsList = emptyList(),
                allContentsList = contentsList.map { bridgeCollectionItemMapper.map(it) },
                title = title,
                offset = offset,
                hasMore = hasMore,
            )
        }
    }
}
