/*
 * Copies one volume entry of a bundle volumes response, field for field, into a
 * PackageContentsVolume. It keeps the number, display name, thumbnail, free flag, DRM file URL and
 * size, subtitle and order number. It needs no other mapper and is applied to each volume by
 * ContentsBundleVolumesMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsBundleVolumesResponse
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class BundleVolumeMapper @Inject constructor() : Mapper<GetContentsBundleVolumesResponse.Volumes, PackageContentsVolume> {
    override fun map(source: GetContentsBundleVolumesResponse.Volumes): PackageContentsVolume {
        return PackageContentsVolume(
            volumeNo = source.volumeNo,
            displayVolumeName = source.displayVolumeName,
            thumbnailUrl = source.thumbnailUrl,
            free = source.free,
            mobileDrmFileUrl = source.mobileDrmFileUrl,
            mobileFileSize = source.mobileFileSize,
            subtitle = source.subtitle,
            volumeOrderNo = source.volumeOrderNo,
        )
    }
}
