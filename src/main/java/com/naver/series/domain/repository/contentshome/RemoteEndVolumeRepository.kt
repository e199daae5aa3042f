/*
 * Declares remote volume calls for a contents number: free grants for chosen volumes, a raw
 * VolumeList page and a typed list of Volume, plus a nested error type.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contents.VolumeList
import com.naver.series.domain.model.contentshome.FreeMultiPurchase
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.contentshome.VolumesFilter

interface RemoteEndVolumeRepository {
    /**
     * Requires an ArrayList, not a plain List, of volume numbers, and returns a list of
     * FreeMultiPurchase.
     */
    suspend fun freeGrants(
        contentsNo: Int,
        volumeNoList: ArrayList<Int>
    ): List<FreeMultiPurchase>

    /**
     * Takes order as a raw string and three flags, with no limit, while getVolumeModelList below
     * takes a typed VolumeOrder, a limit and a VolumesFilter.
     */
    suspend fun getVolumeList(
        contentsNo: Int,
        offset: Int,
        order: String,
        confirmFree: Boolean,
        noneContentsService: Boolean,
        noneVolumeService: Boolean
    ): VolumeList

    suspend fun getVolumeModelList(
        contentsNo: Int,
        offset: Int,
        limit: Int,
        order: VolumeOrder,
        filter: VolumesFilter
    ): List<Volume>

    /**
     * An Exception subclass with no message or cause; as it is nested in the interface, code
     * refers to it as RemoteEndVolumeRepository.NetworkStateError.
     */
    class NetworkStateError : Exception()
}
