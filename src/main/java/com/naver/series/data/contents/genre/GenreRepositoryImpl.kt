/*
 * Loads the genre list for one service type, picking the novel or comic endpoint and mapping each
 * entry to the domain Genre. It suspends and returns the list directly, so each call makes a fresh
 * request, and any other service type returns before any request.
 */
package com.naver.series.data.contents.genre

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.contents.genre.GenreMapper
import com.naver.series.data.repository.contents.GenreRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.genre.Genre
import javax.inject.Inject

class GenreRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val genreMapper: GenreMapper,
) : GenreRepository {
    override suspend fun getGenreList(
        serviceType: ServiceType,
        groupType: String
    ): List<Genre> {
        // Only novel and comic services have a genre list
        val response = when (serviceType) {
            ServiceType.NOVEL -> seriesApiService.getNovelGenreList(groupType)
            ServiceType.COMIC -> seriesApiService.getComicGenreList(groupType)
            else -> return emptyList()
        }
        // Only genreTypeList from the unwrapped result is kept, and an empty list there gives an
        // empty result.
        return response.getApiResultOrThrow().genreTypeList.map { genreMapper.map(it) }
    }
}
