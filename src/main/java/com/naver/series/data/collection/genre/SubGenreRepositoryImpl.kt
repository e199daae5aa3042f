/*
 * Loads the sub-genres under a parent genre for a service type and maps each item with
 * SubGenreMapper in response order.
 */
package com.naver.series.data.collection.genre

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.genre.SubGenreMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.collection.SubGenreRepository
import javax.inject.Inject

class SubGenreRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: SubGenreMapper
) : SubGenreRepository {

    /**
     * The arguments are positional, so their order here must follow the parameter order of
     * getSubGenres, with the service type sent as its name string.
     */
    override suspend fun getSubGenreList(
        parentGenreNo: Int,
        serviceType: ServiceType
    ) = seriesApiService.getSubGenres(parentGenreNo, serviceType.name)
        .bodyOrThrow()
        .map { mapper.map(it) }
}
