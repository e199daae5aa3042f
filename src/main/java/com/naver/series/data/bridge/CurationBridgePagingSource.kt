/*
 * Pages custom-curation contents for one serviceType, passing each offset and limit to
 * getCustomCurationContents and mapping the items through BridgeContentsItemMapper.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.network.source.SeriesApiPagingSource
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.domain.model.bridge.BridgeContentsItem

/**
 * 커스텀 큐레이션 유입형 페이징 소스 구현체입니다.
 */
internal class CurationBridgePagingSource(
    private val seriesApiService: SeriesApiService,
    private val serviceType: String,
    private val mapper: BridgeContentsItemMapper
) : SeriesApiPagingSource<BridgeContentsItem>() {

    /**
     * Item order follows contentsList. Whether more pages exist rests only on the server's hasMore
     * flag, not on the page size, and an empty list gives an empty page.
     */
    override suspend fun loadPage(
        offset: Int,
        limit: Int
    ): PagingApiResponse<BridgeContentsItem> {
        val api = seriesApiService.getCustomCurationContents(serviceType, offset, limit).bodyOrThrow()
        val resultList = api.contentsList.map { json -> mapper.map(json) }
        return PagingApiResponse(
            data = resultList,
            hasMore = api.hasMore
        )
    }

}
