/*
 * Builds viewer volume metadata from a downloaded volume row.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.domain.model.viewer.MetaVolume
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DownloadVolumeEntityToMetaVolumeMapper @Inject constructor() :
    Mapper<DownloadVolumeEntity, MetaVolume> {
    override fun map(source: DownloadVolumeEntity): MetaVolume {
        // The name falls back from displayVolumeName to title, then to an empty string. The free
        // and limitLatestVolume flags are fixed to false, since neither is read from the row.
        return MetaVolume(
            displayVolumeName = source.displayVolumeName ?: source.title ?: "",
            volumeNo = source.volumeNo,
            free = false,
            limitLatestVolume = false
        )
    }

}
