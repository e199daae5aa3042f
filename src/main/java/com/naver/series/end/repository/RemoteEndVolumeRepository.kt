/*
 * Defines how a page of volumes is fetched from the server with an order and a filter.
 */
package com.naver.series.end.repository

import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.model.VolumesFilter

interface RemoteEndVolumeRepository {

    /**
     * The implementation throws this when the device is offline, before any request is made.
     */
    class NetworkStateError : Exception()

    suspend fun getVolumeList(
        contentsNo: Int,
        offset: Int,
        limit: Int,
        order: VolumeOrder,
        filter: VolumesFilter
    ): List<VolumeModelVO>
}
