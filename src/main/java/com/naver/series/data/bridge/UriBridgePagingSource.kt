/*
 * Pages bridge contents from an endpoint named by a path and parameter map. Each offset/limit
 * request becomes one getBridgeContents call, and the returned items are mapped to
 * BridgeContentsItem. The server's hasMore flag is passed through unchanged to signal whether
 * another page follows.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagingSource
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.domain.model.bridge.BridgeContentsItem

class UriBridgePagingSource(
    private val seriesApiService: SeriesApiService,
    private val path: String,
    private val params: Map<String, Any>,
    private val mapper: BridgeContentsItemMapper
) : SeriesApiPagingSource<BridgeContentsItem>() {

    /**
     * Every page uses the same path and params; only offset and limit change between calls.
     */
    override suspend fun loadPage(offset: Int, limit: Int): PagingApiResponse<BridgeContentsItem> =
        seriesApiService.getBridgeContents(
            path = path,
            params = params,
            offset = offset,
            limit = limit
        )
            .bodyOrThrow()
            .run { PagingApiResponse(contentsList.map(mapper::map), hasMore) }
}
