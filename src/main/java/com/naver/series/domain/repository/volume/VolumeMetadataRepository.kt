package com.naver.series.domain.repository.volume

import com.naver.series.domain.model.contentshome.Volume

interface VolumeMetadataRepository {
    /**
     * The volume's metadata as the server gives it.
     */
    suspend fun getVolumeMetadata(contentsNo: Int, volumeNo: Int): Volume
}
