/*
 * Reads volumes kept for a user and contents number: a Boolean check on whether one volume's
 * download is complete, and an offset/limit list.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.contentshome.VolumeOrder

interface LocalEndVolumeRepository {
    suspend fun checkDownloadCompleted(userId: String, contentsNo: Int, volumeNo: Int): Boolean

    /**
     * Besides offset, limit and VolumeOrder, the caller must pass a serverTime Long.
     */
    suspend fun getVolumeList(
        userId: String,
        contentsNo: Int,
        offset: Int,
        limit: Int,
        sortOrder: VolumeOrder,
        serverTime: Long
    ): List<Volume>
}
