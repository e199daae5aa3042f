/*
 * Defines how a page of one user's locally stored volumes for a contents item is read in a chosen
 * order.
 */
package com.naver.series.end.repository

import com.naver.series.end.constants.VolumeOrder
import com.naver.series.end.model.VolumeModelVO

interface LocalEndVolumeRepository {

    /**
     * offset and limit select which page is read.
     */
    suspend fun getVolumeList(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int,
        sortOrder: VolumeOrder
    ): List<VolumeModelVO>
}
