package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource

/**
 * Only the paged variant takes an excludeContentsNoList argument; the fetch has none.
 */
interface NonSerialBridgeRepository {
    suspend fun fetchNonSerialBridge(serviceType: String): Any?
    fun pagedNonSerialBridge(serviceType: String, excludeContentsNoList: List<Int>): PagingSource<*, *>
}
