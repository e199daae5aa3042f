/*
 * Loads the genre list for ranking screens on the IO dispatcher, picking the novel or comic API by
 * service type.
 */
package com.naver.series.home.repo

import com.naver.series.extension.getApiResultIfSucceed
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.model.Genre
import com.naver.series.repository.remote.LegacySeriesApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenreRepository(private val seriesApiService: LegacySeriesApiService) {
    suspend fun getGenreListForRanking(serviceType: ServiceType): List<Genre> = withContext(Dispatchers.IO) {
        return@withContext try {
            val response = when (serviceType) {
                ServiceType.NOVEL -> seriesApiService.getNovelGenreList("RANKING")
                ServiceType.COMIC -> seriesApiService.getComicGenreList("RANKING")
                else -> null
            }
            return@withContext response?.getApiResultIfSucceed()?.genreTypeList
                ?: emptyList()
        } catch (e: Throwable) {
            emptyList<Genre>()
        }
    }
}
