/*
 * Gives curation bridge data for a service type string in two ways: one suspend fetch that returns
 * BridgeData, and an Int-keyed PagingSource of BridgeContentsItem.
 */
package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.bridge.BridgeData

interface CurationBridgeRepository {
    suspend fun fetchCurationBridge(serviceType: String): BridgeData
    fun pagedCurationBridge(serviceType: String): PagingSource<Int, BridgeContentsItem>
}
