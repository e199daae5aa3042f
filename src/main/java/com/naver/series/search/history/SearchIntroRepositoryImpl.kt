/*
 * Reads search history from the DAO and loads intro sections from the API, converting each one
 * with SearchIntroSectionMapper.
 */
package com.naver.series.search.history

import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.repository.database.search.SearchHistoryDao
import com.naver.series.repository.model.SearchHistoryData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal class SearchIntroRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val searchIntroSectionMapper: SearchIntroSectionMapper,
    private val searchHistoryDao: SearchHistoryDao,
) : SearchIntroRepository {

    override fun getRecentSearchQueryList(): Flow<List<SearchHistoryData>> = searchHistoryDao.getData()

    /**
     * Emits once per collection: either the mapped API result or, if the call or the mapping
     * throws, an empty list. The exception is only logged, so collectors never receive an error
     * and cannot tell a failure from an empty result.
     */
    override fun getSearchIntroData(): Flow<List<SearchIntroSection>> = flow {
        try {
            emit(seriesApiService.getSearchIntroData()
                .getApiResultOrThrow().map {
                    searchIntroSectionMapper.map(it)
                })
        } catch (e: Exception) {
            Timber.e(e)
            emit(emptyList())
        }
    }

    override suspend fun insertRecentSearchQuery(query: String) {
        searchHistoryDao.insertAndMaintainDataLimit(
            SearchHistoryData(
                query,
                ServerTimeManager.getCurrentTimeMillis()
            )
        )
    }

    override suspend fun deleteRecentSearchQuery(searchHistoryData: SearchHistoryData) {
        searchHistoryDao.delete(searchHistoryData)
    }

    override suspend fun deleteAllRecentSearchQuery() {
        searchHistoryDao.deleteAll()
    }
}
