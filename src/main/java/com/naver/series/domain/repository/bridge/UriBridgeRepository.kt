/*
 * Builds an Int-keyed paged source of bridge items from a path string plus a map of arguments
 * whose values may be of any type.
 */
package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource
import com.naver.series.domain.model.bridge.BridgeContentsItem

interface UriBridgeRepository {
    fun pagedUriBridge(
        path: String, arguments: Map<String, Any>
    ): PagingSource<Int, BridgeContentsItem>
}
