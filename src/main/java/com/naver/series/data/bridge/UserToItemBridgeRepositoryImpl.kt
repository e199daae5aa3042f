/*
 * Supplies user-to-item bridge data in two forms. One is a suspend fetch of the main bridge,
 * mapped by BridgeDataMapper. The other builds the paging source for its contents. The main fetch
 * takes no service type; only the paged list can be narrowed by one.
 */
package com.naver.series.data.bridge

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.bridge.BridgeContentsItemMapper
import com.naver.series.data.mapper.bridge.BridgeDataMapper
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.bridge.UserToItemBridgeRepository
import javax.inject.Inject

class UserToItemBridgeRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val bridgeDataMapper: BridgeDataMapper,
    private val bridgeContentsItemMapper: BridgeContentsItemMapper
) : UserToItemBridgeRepository {

    /**
     * Makes one network call per invocation. An exception from bodyOrThrow reaches the caller
     * unhandled.
     */
    override suspend fun fetchUserToItemBridge() = bridgeDataMapper.map(
        seriesApiService.getU2iMainBridge().bodyOrThrow()
    )

    /**
     * Returns a fresh paging source on each call, and a null serviceType is passed on rather than
     * defaulted.
     */
    override fun pagedUserToItemBridge(serviceType: ServiceType?) = UserToItemBridgePagingSource(
        serviceType = serviceType,
        seriesApiService = seriesApiService,
        bridgeContentsItemMapper = bridgeContentsItemMapper
    )
}
