/*
 * Creates UriBridgePagingSource instances for a caller-supplied endpoint path and argument map.
 * All of them share one injected API service and mapper.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.domain.repository.bridge.UriBridgeRepository
import javax.inject.Inject

class UriBridgeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val bridgeCollectionItemMapper: BridgeContentsItemMapper
) : UriBridgeRepository {

    /**
     * arguments is handed over unchanged as params, so the source queries exactly what the caller
     * passed.
     */
    override fun pagedUriBridge(
        path: String, arguments: Map<String, Any>
    ) = UriBridgePagingSource(
        seriesApiService = seriesApiService,
        path = path,
        params = arguments,
        mapper = bridgeCollectionItemMapper
    )
}
