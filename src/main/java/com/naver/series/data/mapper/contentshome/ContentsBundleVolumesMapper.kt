/*
 * Maps a whole page of bundle volumes into PackageContentsVolumes. Each volume is converted
 * through BundleVolumeMapper, and the hasMore paging flag and the publish volume count are copied
 * unchanged.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsBundleVolumesResponse
import com.naver.series.domain.model.contentshome.PackageContentsVolumes
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsBundleVolumesMapper @Inject constructor(
    private val bundleVolumeMapper: BundleVolumeMapper,
) : Mapper<GetContentsBundleVolumesResponse, PackageContentsVolumes> {
    override fun map(source: GetContentsBundleVolumesResponse): PackageContentsVolumes {
        return PackageContentsVolumes(
            volumes = source.volumes.map { bundleVolumeMapper.map(it) },
            hasMore = source.hasMore,
            publishVolumeCount = source.publishVolumeCount,
        )
    }
}
