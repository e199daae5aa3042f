/*
 * Loads the high-rated adult sub-genre list for a service type and maps each item with
 * SubGenreMapper, preserving the response order.
 */
package com.naver.series.data.collection.genre

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.genre.SubGenreMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.collection.HighRatedAdultGenreRepository
import javax.inject.Inject

class HighRatedAdultGenreRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: SubGenreMapper
) : HighRatedAdultGenreRepository {

    /**
     * The service type goes out as its name string, so renaming that value changes the request.
     */
    override suspend fun getGenreList(serviceType: ServiceType) =
        seriesApiService.getHighAdultSubGenres(serviceType.name).bodyOrThrow()
            .map { mapper.map(it) }
}
