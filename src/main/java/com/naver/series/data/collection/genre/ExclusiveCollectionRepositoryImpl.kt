/*
 * Fetches one page of exclusive genre contents and converts the response body to the domain list
 * model with ContentsListMapper. Offset and limit are forwarded unchanged, so the caller drives
 * paging.
 */
package com.naver.series.data.collection.genre

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ContentsListMapper
import com.naver.series.domain.repository.collection.ExclusiveCollectionRepository
import javax.inject.Inject

class ExclusiveCollectionRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: ContentsListMapper
) : ExclusiveCollectionRepository {

    /**
     * Sort type and termination are passed by name because their order differs between this
     * signature and the API call.
     */
    override suspend fun getCollection(
        genreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ) = mapper.map(
        seriesApiService.getExclusiveGenreContents(
            genreNo = genreNo,
            termination = termination,
            sortType = sortType,
            offset = offset,
            limit = limit
        ).bodyOrThrow()
    )
}
