/*
 * Serves non-serial bridge data for a service type string as one suspend BridgeData fetch or as an
 * Int-keyed PagingSource of BridgeContentsItem.
 */
package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.bridge.BridgeData

interface NonSerialBridgeRepository {
    suspend fun fetchNonSerialBridge(serviceType: String): BridgeData
    /**
     * Paging takes a list of contents numbers next to the service type, which the one-shot fetch
     * does not take.
     */
    fun pagedNonSerialBridge(serviceType: String, excludeContentsNoList: List<Int>): PagingSource<Int, BridgeContentsItem>
}
