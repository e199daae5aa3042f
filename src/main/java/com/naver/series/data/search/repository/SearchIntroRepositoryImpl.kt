/*
 * Backs the search intro screen: it stores, streams and deletes local search history through the
 * DAO, and fetches recommended keyword sections from the API. History entries pass between the
 * domain model and the database entity through SearchHistoryDataMapper in both directions.
 */
package com.naver.series.data.search.repository

import com.naver.series.core.database.search.SearchHistoryDao
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.search.SearchHistoryDataMapper
import com.naver.series.data.mapper.search.SearchIntroSectionMapper
import com.naver.series.data.model.database.search.SearchHistoryEntity
import com.naver.series.domain.model.search.SearchHistory
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.domain.repository.search.SearchIntroRepository
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import timber.log.Timber
import javax.inject.Inject

@Singleton
class SearchIntroRepositoryImpl @Inject constructor(
    private val searchHistoryDao: SearchHistoryDao,
    private val searchHistoryDataMapper: SearchHistoryDataMapper,
    private val searchIntroSectionMapper: SearchIntroSectionMapper,
    private val seriesApiService: SeriesApiService,
    private val serviceClock: ServiceClock
) : SearchIntroRepository {

    override suspend fun insertSearchHistory(query: String) {
        // Each entry records the query with the current time from ServiceClock.
        searchHistoryDao.insertAndMaintainDataLimit(
            SearchHistoryEntity(
                query,
                serviceClock.getCurrentTimeMillis()
            )
        )
    }

    /**
     * Every list the DAO's flow emits is converted item by item into domain history entries.
     */
    override fun observeSearchHistory() =
        searchHistoryDao.getData().map { rawList ->
            rawList.map { searchHistoryDataMapper.map(it) }
        }

    override suspend fun deleteSearchHistoryItem(searchHistory: SearchHistory) {
        // The domain item is turned back into an entity for the DAO to match.
        searchHistoryDao.delete(searchHistoryDataMapper.toEntity(searchHistory))
    }

    override suspend fun deleteAllSearchHistory() {
        searchHistoryDao.deleteAll()
    }

    /**
     * A cold flow: every collection makes a new request and emits a single list. A request or
     * mapping failure is logged and replaced by an empty list.
     */
    override fun observeRecommendedKeywords(): Flow<List<SearchIntroSection>> = flow {
        try {
            val rawResult = seriesApiService.getSearchIntro().bodyOrThrow()
            val result = rawResult.map { searchIntroSectionMapper.map(it) }
            emit(result)
        } catch (error: Exception) {
            Timber.e(error)
            emit(emptyList())
        }
    }

}
