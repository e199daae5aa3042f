/*
 * Loads the exclusive genre list and maps each returned item to a domain sub-genre with
 * SubGenreMapper, keeping the server's order.
 */
package com.naver.series.data.collection.genre

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.genre.SubGenreMapper
import com.naver.series.domain.repository.collection.ExclusiveGenreRepository
import javax.inject.Inject

class ExclusiveGenreRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: SubGenreMapper
) : ExclusiveGenreRepository {

    /**
     * Mapping runs only after bodyOrThrow returns, and anything it throws reaches the caller
     * unmapped.
     */
    override suspend fun getGenreList() =
        seriesApiService.getExclusiveGenres().bodyOrThrow()
            .map { mapper.map(it) }
}
