/*
 * Provides curation bridge data for a serviceType in two ways: fetchCurationBridge loads the main
 * block in one request, and pagedCurationBridge hands the contents list to
 * CurationBridgePagingSource, sharing the same SeriesApiService.
 */
package com.naver.series.data.bridge

import androidx.paging.PagingSource
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.data.mapper.bridge.BridgeDataMapper
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.bridge.BridgeData
import com.naver.series.domain.repository.bridge.CurationBridgeRepository
import javax.inject.Inject

class CurationBridgeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val bridgeCollectionItemMapper: BridgeContentsItemMapper,
    private val bridgeDataMapper: BridgeDataMapper
) : CurationBridgeRepository {

    /**
     * Anything thrown by the request or by BridgeDataMapper propagates to the caller uncaught.
     */
    override suspend fun fetchCurationBridge(serviceType: String): BridgeData {
        val data = seriesApiService
            .getCustomCurationMain(serviceType)
            .bodyOrThrow()
        return bridgeDataMapper.map(data)
    }

    /**
     * Builds a new source on each call, since a PagingSource cannot be reused once it is
     * invalidated.
     */
    override fun pagedCurationBridge(serviceType: String): PagingSource<Int, BridgeContentsItem> =
        CurationBridgePagingSource(seriesApiService, serviceType, bridgeCollectionItemMapper)
}
