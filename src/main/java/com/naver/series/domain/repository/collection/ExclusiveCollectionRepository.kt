package com.naver.series.domain.repository.collection

interface ExclusiveCollectionRepository {
    /**
     * Pages by offset and limit and returns Any?, not a PagingSource.
     */
    suspend fun fetchExclusiveCollection(
        genreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ): Any?
}
