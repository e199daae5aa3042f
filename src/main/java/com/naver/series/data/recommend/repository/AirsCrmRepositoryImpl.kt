/*
 * Keeps one cached recommendation list, together with the seed content numbers used to request it,
 * in a state flow that listeners observe. Loading builds a seed list from the given content, the
 * previous seeds and recent reads, drops contents that left the recent-read history since the last
 * load, and requests a single home component from the legacy API. Clearing only marks the cache
 * consumed, so the next load for the same seed fetches again, while reset wipes both the list and
 * the seeds.
 */
package com.naver.series.data.recommend.repository

import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.recommend.RecommendFeedItemMapper
import com.naver.series.data.model.network.recommend.RecommendFeedItemResponse
import com.naver.series.data.model.network.recommend.RecommendFeedResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import java.util.UUID
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import javax.inject.Inject

@Singleton
class AirsCrmRepositoryImpl @Inject constructor(
    private val legacySeriesApiService: LegacySeriesApiService,
    private val recommendFeedItemMapper: RecommendFeedItemMapper,
    private val recentReadDao: RecentReadDao,
) : AirsCrmRepository {

    /**
     * A consumed entry keeps its list and seeds but no longer blocks a reload for the same first
     * seed.
     */
    data class PreloadData(
        val airsCrmList: RecommendFeedItem.AirsCrmList? = null,
        val seedContentsNoList: List<Int> = emptyList(),
        val isConsumed: Boolean = false
    )

    private val _preloadState = MutableStateFlow(PreloadData())
    /**
     * Holds the recent-read set seen on the previous load, compared against the next one.
     */
    private val excludedContentsNos = mutableSetOf<Int>()

    override suspend fun loadAirsCrmList(
        serviceType: ServiceType,
        userId: String,
        seedContentsNo: Int,
    ) {
        val currentPreload = _preloadState.first()

        /**
         * Skips the network call when the same seed leads the stored list and the cache has not
         * been consumed.
         */
        if (currentPreload.seedContentsNoList.firstOrNull() == seedContentsNo && !currentPreload.isConsumed) {
            return
        }

        val recentReadList = recentReadDao.getContentsNoListBy(userId)
        val removedContentsNos = updateExcludedContentsNos(recentReadList)

        val allContentsNo = currentPreload.seedContentsNoList.toMutableList()
        allContentsNo.remove(seedContentsNo)
        /**
         * Moves the seed to the front without duplicating it, for example previous seeds [7, 3, 9]
         * with seed 3 become [3, 7, 9].
         */
        allContentsNo.add(0, seedContentsNo)

        if (allContentsNo.size < RECENT_READ_CONTENTS_NO_LIST_SIZE) {
            recentReadList.take(RECENT_READ_CONTENTS_NO_LIST_SIZE).forEach { recentContentsNo ->
                if (!allContentsNo.contains(recentContentsNo)) {
                    allContentsNo.add(recentContentsNo)
                }
            }
        }

        /**
         * The filter applies to every entry, the new seed included, and the result is capped at
         * 15.
         */
        val filteredContentsNoList = allContentsNo.filter { it !in removedContentsNos }
            .take(RECENT_READ_CONTENTS_NO_LIST_SIZE)

        /**
         * A null result leaves the previous state, and its consumed flag, untouched.
         */
        getAirsCrmList(
            serviceType = serviceType,
            seedContentsNoList = filteredContentsNoList
        )?.also { airsCrmList ->
            _preloadState.emit(
                PreloadData(
                    airsCrmList = airsCrmList,
                    seedContentsNoList = filteredContentsNoList,
                    isConsumed = false
                )
            )
        }
    }

    override fun clearAirsCache() {
        // Listeners mapped through airsCrmList keep seeing the same list after this.
        _preloadState.value = _preloadState.value.copy(isConsumed = true)
    }

    override fun listenRecommendHomeAirsCrmList(): Flow<RecommendFeedItem.AirsCrmList?> {
        // Emits null until a load succeeds, and again after a reset.
        return _preloadState.map { it.airsCrmList }
    }

    override suspend fun loadAirsCrmListWithKeepSeeds(serviceType: ServiceType) {
        // Reuses the stored seeds as they are, without consulting recent reads, so after a reset
        // this sends an empty list.
        val seedContentsNoList = _preloadState.value.seedContentsNoList
        val loadedValue = getAirsCrmList(
            serviceType = serviceType,
            seedContentsNoList = seedContentsNoList
        )
        if (loadedValue != null) {
            _preloadState.emit(
                PreloadData(
                    airsCrmList = loadedValue,
                    seedContentsNoList = seedContentsNoList,
                    isConsumed = false
                )
            )
        }
    }

    override fun resetAirsCrm() {
        _preloadState.value = PreloadData()
    }

    private suspend fun getAirsCrmList(
        serviceType: ServiceType,
        seedContentsNoList: List<Int>
    ): RecommendFeedItem.AirsCrmList? {
        return legacySeriesApiService.getHomeComponents(
            homeComponentTypeList = listOf("AIRS_RESPONSIVE_CONTENTS_LIST_V3"),
            serviceType = serviceType.name,
            recentViewContentsNoList = seedContentsNoList,
        )
            .bodyOrThrow<RecommendFeedResponse>()
            .list
            .filterIsInstance<RecommendFeedItemResponse.AirsCrmListResponse>()
            .firstOrNull()
            ?.let { airsCrmListResponse ->
                recommendFeedItemMapper.toFeedItem(airsCrmListResponse) { randomUuid() } as? RecommendFeedItem.AirsCrmList
            }
    }

    // Remembers the current recent-read set and returns the contents that dropped out of it since the last call
    private fun updateExcludedContentsNos(recentReadContentsNoList: List<Int>): Set<Int> {
        val recentReadSet = recentReadContentsNoList.toHashSet()
        // Previous set {1, 2, 3} and current reads [2, 3, 4] return {1} and store {2, 3, 4}, while
        // the first call returns an empty set.
        val newContents = excludedContentsNos.subtract(recentReadSet)
        excludedContentsNos.clear()
        excludedContentsNos.addAll(recentReadSet)
        return newContents
    }

    companion object {
        private const val RECENT_READ_CONTENTS_NO_LIST_SIZE = 15

        private fun randomUuid(): String {
            return UUID.randomUUID().toString()
        }
    }
}
