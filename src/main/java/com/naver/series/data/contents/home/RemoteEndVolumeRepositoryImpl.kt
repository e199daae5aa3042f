/*
 * Fetches volume data from the legacy series API and maps the responses into domain models.
 * freeGrants asks for free rights on several volumes at once, sending the device id, and maps each
 * result. getVolumeList builds a filter string from three flags and fetches a fixed-size page into
 * a VolumeList. getVolumeModelList first checks connectivity, then turns a VolumesFilter into a
 * request value through its mapper and maps each returned volume into a domain Volume. Every
 * response goes through bodyOrThrow before it is mapped.
 */
package com.naver.series.data.contents.home

import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.contents.VolumeListMapper
import com.naver.series.data.mapper.contentshome.FreeMultiPurchaseMapper
import com.naver.series.data.mapper.contentshome.VolumeModelMapper
import com.naver.series.data.mapper.contentshome.VolumesFilterRequestMapper
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.domain.model.contents.VolumeList
import com.naver.series.domain.model.contentshome.FreeMultiPurchase
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.contentshome.VolumesFilter
import com.naver.series.domain.repository.contentshome.RemoteEndVolumeRepository
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
internal class RemoteEndVolumeRepositoryImpl @Inject constructor(
    private val deviceIdProvider: DeviceIdProvider,
    private val freeMultiPurchaseMapper: FreeMultiPurchaseMapper,
    private val legacySeriesApiService: LegacySeriesApiService,
    private val networkStateChecker: NetworkStateChecker,
    private val volumeListMapper: VolumeListMapper,
    private val volumeModelMapper: VolumeModelMapper,
    private val volumesFilterRequestMapper: VolumesFilterRequestMapper,
) : RemoteEndVolumeRepository {

    /**
     * The device id is read from the provider on each call.
     */
    override suspend fun freeGrants(
        contentsNo: Int,
        volumeNoList: ArrayList<Int>
    ): List<FreeMultiPurchase> = legacySeriesApiService.grantFreeRightsMulti(
        contentsNo = contentsNo,
        volumeNoList = volumeNoList,
        deviceId = deviceIdProvider.deviceId
    ).bodyOrThrow().map { freeMultiPurchaseMapper.map(it) }

    /**
     * The order string is sent to the API as given, while getVolumeModelList derives it from an
     * enum.
     */
    override suspend fun getVolumeList(
        contentsNo: Int,
        offset: Int,
        order: String,
        confirmFree: Boolean,
        noneContentsService: Boolean,
        noneVolumeService: Boolean
    ): VolumeList {
        // The flags are checked in order and the first true one wins. For example, confirmFree and
        // noneVolumeService both true gives NONSERVICE_RIGHT, and all three false gives
        // SERVICE_RIGHT.
        val volumeOwnTypeFilterIdx = when {
            noneContentsService -> "RIGHT"
            noneVolumeService -> "NONSERVICE_RIGHT"
            confirmFree -> "SERVICE"
            else -> "SERVICE_RIGHT"
        }

        // The page size is always 100 whatever the caller wants.
        return legacySeriesApiService.getContentsVolumes(
            contentNo = contentsNo,
            order = order,
            filter = volumeOwnTypeFilterIdx,
            offset = offset,
            limit = 100
        )
            .bodyOrThrow()
            .let { volumeListMapper.map(it) }
    }

    override suspend fun getVolumeModelList(
        contentsNo: Int,
        offset: Int,
        limit: Int,
        order: VolumeOrder,
        filter: VolumesFilter
    ): List<Volume> {
        // The value is true when there is no connection; in that case NetworkStateError is thrown
        // before any request is made.
        val requireNetwork = !networkStateChecker.isConnected()
        if (requireNetwork) {
            throw RemoteEndVolumeRepository.NetworkStateError()
        }

        // The enum constant's name is sent as the order, so VolumeOrder.FIRST sends "FIRST".
        val orderName = order.name
        val volumeType = volumesFilterRequestMapper.map(filter)

        // Unlike getVolumeList, this passes the caller's offset and limit straight through.
        return legacySeriesApiService.getContentsVolumes(
            contentNo = contentsNo,
            offset = offset,
            limit = limit,
            order = orderName,
            filter = volumeType
        )
            .bodyOrThrow()
            .volumes
            .map { volumeModelMapper.map(VolumeModelMapper.Source.API(it)) }
    }

    companion object
}
