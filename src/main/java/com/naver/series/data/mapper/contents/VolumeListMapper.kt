/*
 * Converts a page of volumes from the network response into VolumeList, keeping the published
 * volume count and the hasMore flag alongside the mapped volumes.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contentshome.VolumeModelMapper
import com.naver.series.data.model.network.contents.GetContentsVolumesResponse
import com.naver.series.domain.model.contents.VolumeList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VolumeListMapper @Inject constructor(
    private val volumeModelMapper: VolumeModelMapper,
) : Mapper<GetContentsVolumesResponse, VolumeList> {
    /**
     * Each volume is wrapped in VolumeModelMapper's API source, the same path ContentsMapper uses
     * for the last-read volume, and order is kept.
     */
    override fun map(source: GetContentsVolumesResponse): VolumeList {
        return with(source) {
            VolumeList(
                publishVolumeCount = publishVolumeCount,
                volumes = volumes.map { volumeModelMapper.map(VolumeModelMapper.Source.API(it)) },
                hasMore = hasMore
            )
        }
    }
}
