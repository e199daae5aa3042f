/*
 * Fetches one page of high-rated adult genre contents for a service type and maps the body with
 * ContentsListMapper. The service type is sent as its name string, and the genre, sort,
 * termination and paging values pass straight through to the request.
 */
package com.naver.series.data.collection.genre

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.ContentsListMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.collection.HighRatedAdultCollectionRepository
import javax.inject.Inject

class HighRatedAdultCollectionRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: ContentsListMapper
) : HighRatedAdultCollectionRepository {

    /**
     * Sort type and termination are passed by name because their order differs between this
     * signature and the API call, so a positional rewrite could silently swap them.
     */
    override suspend fun getCollection(
        serviceType: ServiceType,
        genreNo: Int,
        sortType: String,
        termination: Boolean,
        offset: Int,
        limit: Int
    ) = mapper.map(
        seriesApiService.getHighAdultGenreContents(
            serviceType = serviceType.name,
            genreNo = genreNo,
            termination = termination,
            sortType = sortType,
            offset = offset,
            limit = limit
        ).bodyOrThrow()
    )
}
