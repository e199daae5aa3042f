/*
 * Supplies contents recommended for one contents number, either as one suspend fetch of BridgeData
 * or as an Int-keyed PagingSource of BridgeContentsItem.
 */
package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.bridge.BridgeData

interface ItemToItemBridgeRepository {
    fun pagedRecommendedContents(contentsNo: Int): PagingSource<Int, BridgeContentsItem>
    suspend fun fetchRecommendedContents(contentsNo: Int): BridgeData
}
