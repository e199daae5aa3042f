package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.contentshome.VolumesFilter

/**
 * Declares NetworkStateError, an Exception subclass with no arguments, nested in this interface.
 */
interface RemoteEndVolumeRepository {

    /**
     * Takes typed VolumeOrder and VolumesFilter values, whereas fetchRemoteEndVolumes takes its
     * order as a String.
     */
    suspend fun pagedRemoteEndVolumes(
        contentsNo: Int,
        offset: Int,
        limit: Int,
        order: VolumeOrder,
        filter: VolumesFilter
    ): Any?

    suspend fun fetchRemoteEndVolumes(
        contentsNo: Int,
        offset: Int,
        order: String,
        confirmFree: Boolean,
        noneContentsService: Boolean,
        noneVolumeService: Boolean
    ): Any?

    suspend fun fetchRemoteEndVolumesByNo(
        contentsNo: Int,
        volumeNoList: ArrayList<Int>
    ): Any?

    class NetworkStateError : Exception()
}
