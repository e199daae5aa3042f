/*
 * Converts one meta volume response into a MetaVolume, copying display name, volume number, free
 * flag and latest-volume limit unchanged.
 */
package com.naver.series.data.mapper.viewer.end

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.viewer.end.MetaVolumeItemResponse
import com.naver.series.domain.model.viewer.MetaVolume
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ViewerEndMetaVolumeMapper @Inject constructor() : Mapper<MetaVolumeItemResponse, MetaVolume> {

    /**
     * Needs no dependencies; arguments are positional and must follow the MetaVolume constructor
     * order.
     */
    override fun map(source: MetaVolumeItemResponse): MetaVolume =
        MetaVolume(
            source.displayVolumeName,
            source.volumeNo,
            source.free,
            source.limitLatestVolume,
        )
}
