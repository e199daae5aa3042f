/*
 * Offers user-to-item bridge data as a parameterless suspend fetch of BridgeData, or as an
 * Int-keyed PagingSource of BridgeContentsItem.
 */
package com.naver.series.domain.repository.bridge

import com.naver.series.domain.model.bridge.BridgeData
import androidx.paging.PagingSource
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.common.ServiceType

interface UserToItemBridgeRepository {
    suspend fun fetchUserToItemBridge(): BridgeData

    /**
     * Takes a nullable ServiceType, so callers may request paging with no service type, while the
     * one-shot fetch takes no arguments at all.
     */
    fun pagedUserToItemBridge(serviceType: ServiceType?): PagingSource<Int, BridgeContentsItem>
}
