package com.naver.series.domain.repository.bridge

import androidx.paging.PagingSource
import com.naver.series.domain.model.common.ServiceType

interface UserToItemBridgeRepository {
    fun pagedUserToItemBridge(serviceType: ServiceType): PagingSource<*, *>
    /**
     * Unlike the paged call, this one-shot fetch takes no ServiceType at all.
     */
    suspend fun fetchUserToItemBridge(): Any?
}
