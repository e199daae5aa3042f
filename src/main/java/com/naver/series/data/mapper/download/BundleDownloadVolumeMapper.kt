/*
 * Merges three volume models from different screens into one BundleDownloadVolume for bundle
 * downloads. Callers wrap their model in a Source subtype, and map switches on that subtype to
 * read fields under each model's own names. Every branch fills contentsNo, volumeNo, display name,
 * thumbnail, file size and subtitle.
 */
package com.naver.series.data.mapper.download

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.PackageContentsVolume
import com.naver.series.domain.model.contentshome.Volume
import com.naver.series.domain.model.download.BundleDownloadVolume
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BundleDownloadVolumeMapper @Inject constructor() :
    Mapper<BundleDownloadVolumeMapper.Source, BundleDownloadVolume> {
    /**
     * Source is sealed, so the when in map must cover every subtype, and a new volume source needs
     * a new branch there.
     */
    sealed interface Source {
        /**
         * This subtype carries contentsNo next to the volume because this branch takes it from the
         * wrapper, not from the volume model.
         */
        data class PackageContentsVolumeDomain(
            val contentsNo: Int,
            val domainModel: PackageContentsVolume
        ) : Source

        data class MultiPurchaseVolumeDomain(
            val domainModel: MultiPurchaseVolume
        ) : Source

        data class ContentsHomeVolumeDomain(
            val domainModel: Volume
        ) : Source
    }

    override fun map(source: Source): BundleDownloadVolume = when (source) {
        is Source.PackageContentsVolumeDomain -> {
            BundleDownloadVolume(
                contentsNo = source.contentsNo,
                volumeNo = source.domainModel.volumeNo,
                displayVolumeName = source.domainModel.displayVolumeName,
                thumbnailUrl = source.domainModel.thumbnailUrl,
                fileSize = source.domainModel.mobileFileSize,
                subtitle = source.domainModel.subtitle,
            )
        }
        is Source.MultiPurchaseVolumeDomain -> {
            // The multi-purchase model uses the names volumeName, thumbnail and fileSize, so those
            // are read here in place of displayVolumeName, thumbnailUrl and mobileFileSize.
            BundleDownloadVolume(
                contentsNo = source.domainModel.contentsNo,
                volumeNo = source.domainModel.volumeNo,
                displayVolumeName = source.domainModel.volumeName,
                thumbnailUrl = source.domainModel.thumbnail,
                fileSize = source.domainModel.fileSize,
                subtitle = source.domainModel.subtitle,
            )
        }
        is Source.ContentsHomeVolumeDomain -> {
            // This branch reads the same fields as the package branch, with mobileFileSize as the
            // file size, but takes contentsNo from the volume itself.
            BundleDownloadVolume(
                contentsNo = source.domainModel.contentsNo,
                volumeNo = source.domainModel.volumeNo,
                displayVolumeName = source.domainModel.displayVolumeName,
                thumbnailUrl = source.domainModel.thumbnailUrl,
                fileSize = source.domainModel.mobileFileSize,
                subtitle = source.domainModel.subtitle,
            )
        }
    }
}
