package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource

interface UriBridgeRepository {
    /**
     * Paged only; every key and value in the arguments map is a String.
     */
    fun pagedUriBridge(path: String, arguments: Map<String, String>): PagingSource<*, *>
}
