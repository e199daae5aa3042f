/*
 * Contract that streams a contents collection chosen by a path and string arguments, paged by
 * offset and limit.
 */
package com.naver.series.data.repository.collection

import com.naver.series.domain.model.freeserial.ContentsCollection
import kotlinx.coroutines.flow.Flow

interface BridgeCollectionRepository {

    fun getCollection(
        path: String,
        arguments: Map<String, String>,
        offset: Int,
        limit: Int
    ): Flow<ContentsCollection?>
}
