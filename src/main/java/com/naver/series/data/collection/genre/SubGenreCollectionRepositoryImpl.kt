/*
 * Fetches one page of contents for a single sub-genre within a genre and service type, then maps
 * the response body through ContentsListMapper. Offset and limit pass through unchanged, so paging
 * is left to the caller.
 */
package com.naver.series.data.collection.genre

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ContentsListMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.collection.SubGenreCollectionRepository
import javax.inject.Inject

class SubGenreCollectionRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: ContentsListMapper
) : SubGenreCollectionRepository {

    /**
     * Named arguments guard against swapping genreNo with subGenreNo, or termination with
     * sortType, whose order in the API call differs from this one.
     */
    override suspend fun getCollection(
        serviceType: ServiceType,
        genreNo: Int,
        subGenreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ) = mapper.map(
        seriesApiService.getSubGenreContents(
            serviceType = serviceType.name,
            genreNo = genreNo,
            subGenreNo = subGenreNo,
            termination = termination,
            sortType = sortType,
            offset = offset,
            limit = limit
        ).bodyOrThrow()
    )
}
