/*
 * Fetches the genre menu for one service type from the Series API and exposes it as a cold Flow
 * that emits a single mapped list. Nothing runs until the flow is collected, and each collection
 * repeats the network call.
 */
package com.naver.series.data.contents.genre

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.genre.GenreMenuMapper
import com.naver.series.data.repository.contents.GenreMenuRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.GenreMenu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GenreMenuRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val mapper: GenreMenuMapper,
) : GenreMenuRepository {
    override fun getGenreMenuList(serviceType: ServiceType): Flow<List<GenreMenu>> = flow {
        // The service type is sent as its name string, so renaming the constant changes what the
        // server receives.
        val response = seriesApiService.getGenreMenus(serviceType.name)
        val result = response.getApiResultOrThrow()
        emit(result.map { mapper.map(it) })
    }
}
