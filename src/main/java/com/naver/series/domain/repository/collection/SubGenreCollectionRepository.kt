package com.naver.series.domain.repository.collection

import com.naver.series.domain.model.common.ServiceType

interface SubGenreCollectionRepository {
    /**
     * Requires both genreNo and subGenreNo in addition to offset/limit paging.
     */
    suspend fun fetchSubGenreCollection(
        serviceType: ServiceType,
        genreNo: Int,
        subGenreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): Any?
}
