/*
 * Pages non-serial bridge contents for a serviceType, sending excludeContentsNoList unchanged with
 * every page request and mapping each item through BridgeContentsItemMapper.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagingSource
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.domain.model.bridge.BridgeContentsItem

class NonSerialBridgePagingSource(
    private val seriesApiService: SeriesApiService,
    private val mapper: BridgeContentsItemMapper,
    private val serviceType: String,
    private val excludeContentsNoList: List<Int>
) : SeriesApiPagingSource<BridgeContentsItem>() {

    /**
     * Offset and limit pass straight through from SeriesApiPagingSource. The list is sent as
     * contentsNoList, so changing it needs a new source. Whether more pages follow comes only from
     * the server's hasMore flag.
     */
    override suspend fun loadPage(
        offset: Int,
        limit: Int
    ): PagingApiResponse<BridgeContentsItem> {
        val response = seriesApiService
            .getNonSerialBridgeContents(
                serviceType = serviceType,
                contentsNoList = excludeContentsNoList,
                offset = offset,
                limit = limit
            )
            .bodyOrThrow()

        val resultList = response.contentsList.map { mapper.map(it) }
        return PagingApiResponse(
            data = resultList,
            hasMore = response.hasMore
        )
    }

}
