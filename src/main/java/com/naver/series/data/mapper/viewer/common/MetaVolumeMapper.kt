/*
 * Maps a network volume item into MetaVolume, the same model
 * DownloadVolumeEntityToMetaVolumeMapper builds from downloaded rows.
 */
package com.naver.series.data.mapper.viewer.common

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.end.MetaVolumeItemResponse
import com.naver.series.domain.model.viewer.MetaVolume
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MetaVolumeMapper @Inject constructor() :
    Mapper<MetaVolumeItemResponse, MetaVolume> {
    override fun map(source: MetaVolumeItemResponse): MetaVolume {
        // Only limitLatestVolume gets a default, where null is read as false. The name, number and
        // free flag are copied as they are.
        return MetaVolume(
            displayVolumeName = source.displayVolumeName,
            volumeNo = source.volumeNo,
            free = source.free,
            limitLatestVolume = source.limitLatestVolume ?: false
        )
    }

}
