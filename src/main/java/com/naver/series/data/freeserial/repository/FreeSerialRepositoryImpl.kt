/*
 * Loads the free-serial collection for a service type as a cold Flow. Each collection of the Flow
 * makes one API request for the first MAX_COUNT items. The response is then mapped into a
 * ContentsCollection, using one qualified mapper for the regular list and another for the
 * top-fixed list.
 */
package com.naver.series.data.freeserial.repository

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.collection.FreeSerialCollectionItemMapper
import com.naver.series.data.repository.collection.FreeSerialCollectionRepository
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.freeserial.ContentsCollection
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class FreeSerialRepositoryImpl @Inject constructor(
    @StateInBadge private val freeSerialTopFixMapper: FreeSerialCollectionItemMapper,
    @StateNewBadge private val freeSerialMapper: FreeSerialCollectionItemMapper,
    private val seriesApiService: SeriesApiService
) : FreeSerialCollectionRepository {

    override fun getCollection(serviceType: ServiceType): Flow<ContentsCollection> = flow {
        // The enum constant's name is sent as the service type, and offset is fixed at 0, so a
        // single page of at most 100 items is fetched.
        emit(seriesApiService.getFreeSerialList(serviceType = serviceType.name, offset = 0, limit = MAX_COUNT).getApiResultOrThrow())
    }.map { vo ->
        val freeSerialCollection = vo.freeSerialContentsList.map(freeSerialMapper::map)
        // The mapped top-fixed items are shuffled in a mutable copy, so their order can differ on
        // every collection.
        val topFixCollection = vo.topFixContentsList.map(freeSerialTopFixMapper::map).toMutableList().apply { shuffle() }
        ContentsCollection(
            topFixContentsList = topFixCollection,
            allContentsList = freeSerialCollection,
            offset = vo.offset,
            hasMore = false
        )
    }

    companion object {
        const val MAX_COUNT = 100
    }
}
