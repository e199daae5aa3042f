package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.common.ServiceType

interface HighRatedAdultCollectionRepository {
    /**
     * Uses the same offset/limit paging as the exclusive collection, with a ServiceType added.
     */
    suspend fun fetchHighRatedAdultCollection(
        serviceType: ServiceType,
        genreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): Any?
}
