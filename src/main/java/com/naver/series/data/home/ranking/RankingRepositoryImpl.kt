/*
 * Fetches ranking contents from the API and maps them into RankingInfo, and tracks the ranking
 * selection made under each cache key. saveRankingCache records a key's filter type and
 * termination flag and broadcasts a RankingSelection on one shared flow. listenSelectionChanged
 * narrows that flow to a single key. clearRankingCache empties the maps and the flow's replay, so
 * nothing is replayed until the next save.
 */
package com.naver.series.data.home.ranking

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.ranking.RankingContentsMapper
import com.naver.series.data.mapper.servicetype.ServiceTypeToStringMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.ranking.RankingInfo
import com.naver.series.domain.model.ranking.RankingSelection
import com.naver.series.domain.repository.ranking.RankingRepository
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter

@Singleton
class RankingRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val rankingContentsMapper: RankingContentsMapper,
    private val serviceTypeToStringMapper: ServiceTypeToStringMapper,
) : RankingRepository {

    /**
     * ConcurrentHashMap rejects null values, so a null filter type is stored by removing the key
     * instead.
     */
    private val filterTypes = ConcurrentHashMap<String, String?>()
    private val terminations = ConcurrentHashMap<String, Boolean>()

    /**
     * Replay 1 hands a new collector the latest selection of any key, and DROP_OLDEST makes
     * tryEmit succeed without suspending. If the latest save was for key "B", a listener on "A"
     * gets no replay.
     */
    private val selectionFlow = MutableSharedFlow<RankingSelection>(
        1,
        1,
        BufferOverflow.DROP_OLDEST,
    )

    override fun clearRankingCache() {
        filterTypes.clear()
        terminations.clear()
        // Without this reset, collectors that start after a clear would still receive the last
        // selection.
        selectionFlow.resetReplayCache()
    }

    override suspend fun getRankingContents(
        serviceType: ServiceType?,
        rankingType: String?,
        filterType: String?,
        termination: Boolean,
        includeAdultContents: Boolean,
    ): RankingInfo {
        // A null ranking type is sent as an empty string, while a null service type is passed
        // through as null.
        val response = seriesApiService.getRankingContents(
            homeRankingType = rankingType.orEmpty(),
            serviceType = serviceType?.let(serviceTypeToStringMapper::map),
            homeRankingFilterType = filterType,
            genderType = null,
            termination = termination,
            adultFilterChecked = includeAdultContents,
        ).bodyOrThrow()
        return rankingContentsMapper.map(
            source = RankingContentsMapper.Source.API(
                response = response,
            ),
        )
    }

    override fun saveRankingCache(
        cacheKey: String,
        rankingType: String?,
        filterType: String?,
        termination: Boolean,
    ) {
        if (filterType == null) {
            filterTypes.remove(cacheKey)
        } else {
            filterTypes[cacheKey] = filterType
        }
        terminations[cacheKey] = termination
        // The selection is emitted even when filterType is null, so listeners still see a change
        // to no filter.
        selectionFlow.tryEmit(
            RankingSelection(
                cacheKey = cacheKey,
                rankingType = rankingType,
                filterType = filterType,
                termination = termination,
            ),
        )
    }

    override fun listenSelectionChanged(cacheKey: String): Flow<RankingSelection> {
        return selectionFlow.filter { it.cacheKey == cacheKey }
    }
}
