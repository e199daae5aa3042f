package com.naver.series.domain.repository.concern

interface ConcernRepository {

    suspend fun fetchConcernContents(contentsNoList: List<Int>): Any?
    suspend fun fetchConcern(contentsNo: Int): Result<Boolean>
    /**
     * Returns Result<Boolean> like fetchConcern, so callers read failure from the Result.
     */
    suspend fun toggleConcern(contentsNo: Int): Result<Boolean>
}
