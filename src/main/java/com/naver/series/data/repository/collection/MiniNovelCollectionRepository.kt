/*
 * Contract that streams a contents collection for a sorting option and offset, leaving out the
 * listed contents numbers.
 */
package com.naver.series.data.repository.collection

import com.naver.series.domain.model.freeserial.ContentsCollection
import kotlinx.coroutines.flow.Flow

interface MiniNovelCollectionRepository {

    fun getCollection(
        sortingOption: String,
        offset: Int,
        excludeContentsNoList: List<Int>
    ): Flow<ContentsCollection?>
}
