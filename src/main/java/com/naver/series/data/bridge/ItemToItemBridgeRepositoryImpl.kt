/*
 * Supplies item-to-item recommendations for a contentsNo: fetchRecommendedContents maps the
 * getI2iMainBridge response with BridgeDataMapper, and pagedRecommendedContents wraps
 * getI2iContents in ItemToItemBridgePagingSource. Singleton scope keeps one instance per
 * component.
 */
package com.naver.series.data.bridge

import androidx.paging.PagingSource
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.data.mapper.bridge.BridgeDataMapper
import com.naver.series.domain.model.bridge.BridgeContentsItem
import com.naver.series.domain.model.bridge.BridgeData
import com.naver.series.domain.repository.bridge.ItemToItemBridgeRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ItemToItemBridgeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val bridgeDataMapper: BridgeDataMapper,
    private val bridgeContentsItemMapper: BridgeContentsItemMapper
) : ItemToItemBridgeRepository {

    /**
     * Sends one request per call, and anything thrown by the request or the mapper reaches the
     * caller.
     */
    override suspend fun fetchRecommendedContents(contentsNo: Int): BridgeData {
        val dto = seriesApiService.getI2iMainBridge(contentsNo).bodyOrThrow()
        return bridgeDataMapper.map(dto)
    }

    /**
     * Returns a fresh source on each call, as invalidated PagingSources cannot be reused.
     */
    override fun pagedRecommendedContents(contentsNo: Int): PagingSource<Int, BridgeContentsItem> =
        ItemToItemBridgePagingSource(seriesApiService, bridgeContentsItemMapper, contentsNo)

}
