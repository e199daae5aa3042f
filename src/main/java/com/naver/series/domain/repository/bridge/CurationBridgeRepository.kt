package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource

/**
 * Offers a one-shot fetch and a PagingSource, both keyed by the same serviceType string.
 */
interface CurationBridgeRepository {
    suspend fun fetchCurationBridge(serviceType: String): Any?
    fun pagedCurationBridge(serviceType: String): PagingSource<*, *>
}
