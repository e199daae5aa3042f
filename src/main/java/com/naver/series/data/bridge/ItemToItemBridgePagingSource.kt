/*
 * Adapts the item-to-item recommendation list for contentsNo to the paging base class, though the
 * whole list arrives in one getI2iContents call.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagingSource
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.domain.model.bridge.BridgeContentsItem

class ItemToItemBridgePagingSource(
    private val seriesApiService: SeriesApiService,
    private val bridgeContentsItemMapper: BridgeContentsItemMapper,
    private val contentsNo: Int
) : SeriesApiPagingSource<BridgeContentsItem>() {

    /**
     * Offset and limit are ignored, so every load fetches the same full list. hasMore is fixed to
     * false to report that no further page exists.
     */
    override suspend fun loadPage(
        offset: Int,
        limit: Int
    ): PagingApiResponse<BridgeContentsItem> {
        val api = seriesApiService
            .getI2iContents(contentsNo)
            .bodyOrThrow()

        val resultList = api.contentsList.map { json -> bridgeContentsItemMapper.map(json) }
        return PagingApiResponse(
            data = resultList,
            hasMore = false
        )
    }
}
