/*
 * Exposes the user-to-item contents list as a paging source that ignores offset and limit. Every
 * load fetches the full list with one getU2iContents call and maps each item.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagingSource
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.common.ServiceType

/**
 * serviceType may be null; the request then carries a null service type name.
 */
class UserToItemBridgePagingSource(
    private val serviceType: ServiceType?,
    private val seriesApiService: SeriesApiService,
    private val bridgeContentsItemMapper: BridgeContentsItemMapper
) : SeriesApiPagingSource<BridgeContentsItem>() {

    /**
     * offset and limit are unused, so a repeated load returns the same full list rather than a
     * later slice.
     */
    override suspend fun loadPage(
        offset: Int,
        limit: Int,
    ): PagingApiResponse<BridgeContentsItem> =
        seriesApiService.getU2iContents(serviceType = serviceType?.name)
            .bodyOrThrow()
            .run {
                // the whole list arrives at once, so there is never a next page
                PagingApiResponse(
                    data = contentsList.map(bridgeContentsItemMapper::map),
                    hasMore = false
                )
            }
}
