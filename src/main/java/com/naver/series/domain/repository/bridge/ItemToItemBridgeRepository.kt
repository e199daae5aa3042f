package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource

/**
 * Both a PagingSource and a single suspend fetch, each keyed only by contentsNo.
 */
interface ItemToItemBridgeRepository {
    fun pagedRecommendedContents(contentsNo: Int): PagingSource<*, *>
    suspend fun fetchRecommendedContents(contentsNo: Int): Any?
}
