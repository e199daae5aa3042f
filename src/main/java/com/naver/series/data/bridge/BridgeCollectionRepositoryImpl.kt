/*
 * Fetches one page of a bridge collection as a cold Flow: the API call runs when the flow is
 * collected, the response is unwrapped with getApiResultOrThrow, mapped to a ContentsCollection
 * and emitted once.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.collection.BridgeCollectionMapper
import com.naver.series.data.repository.collection.BridgeCollectionRepository
import com.naver.series.domain.model.freeserial.ContentsCollection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class BridgeCollectionRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val bridgeCollectionMapper: BridgeCollectionMapper
) : BridgeCollectionRepository {

    /**
     * Nothing is requested until collection starts, and each new collector repeats the request.
     */
    override fun getCollection(
        path: String,
        arguments: Map<String, String>,
        offset: Int,
        limit: Int
    ): Flow<ContentsCollection> = flow {
        val resVO = seriesApiService.getBridgeCollection(
            path = path,
            arguments = arguments,
            offset = offset,
            limit = limit
        ).getApiResultOrThrow()

        // Anything thrown while unwrapping or mapping ends the flow before emit is reached.
        val result = bridgeCollectionMapper.map(resVO)

        emit(result)
    }
}
