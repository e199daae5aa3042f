package com.naver.series.domain.repository.volume

interface VolumeMetadataRepository {
    /**
     * Returns Unit, so callers get no metadata value back from this call.
     */
    suspend fun getVolumeMetadata(contentsNo: Int, volumeNo: Int)
}
