package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.VolumeOrder

interface LocalEndVolumeRepository {

    /**
     * Despite its name, this returns Any? once through offset and limit, not a PagingSource.
     */
    suspend fun pagedLocalEndVolumes(
        userId: String,
        contentsNo: Int, offset: Int, limit: Int, sortOrder: VolumeOrder,
        serverTime: Long
    ): Any?

    suspend fun fetchLocalEndVolume(userId: String, contentsNo: Int, volumeNo: Int): Any?
}
