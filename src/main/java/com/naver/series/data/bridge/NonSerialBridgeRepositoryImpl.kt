/*
 * Supplies non-serial bridge data from SeriesApiService in two forms. One is a one-shot suspend
 * fetch of the main bridge, mapped through BridgeDataMapper. The other is a paging source for the
 * bridge's contents list, mapped item by item through BridgeContentsItemMapper.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.data.mapper.bridge.BridgeDataMapper
import com.naver.series.domain.repository.bridge.NonSerialBridgeRepository
import javax.inject.Inject

/**
 * Holds no state beyond its injected collaborators, so one instance can hand out any number of
 * independent paging sources.
 */
class NonSerialBridgeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val bridgeCollectionItemMapper: BridgeContentsItemMapper,
    private val bridgeDataMapper: BridgeDataMapper
) : NonSerialBridgeRepository {

    /**
     * Makes one network call per invocation and passes the body to bridgeDataMapper. Any exception
     * from bodyOrThrow reaches the caller unhandled.
     */
    override suspend fun fetchNonSerialBridge(serviceType: String) = bridgeDataMapper.map(
        seriesApiService.getNonSerialMainBridge(
            serviceType = serviceType
        ).bodyOrThrow()
    )

    /**
     * Not suspending: it only builds a new paging source, so no request is made until that source
     * loads. excludeContentsNoList is forwarded as given.
     */
    override fun pagedNonSerialBridge(serviceType: String, excludeContentsNoList: List<Int>) =
        NonSerialBridgePagingSource(
            seriesApiService = seriesApiService,
            mapper = bridgeCollectionItemMapper,
            serviceType = serviceType,
            excludeContentsNoList = excludeContentsNoList
        )
}
