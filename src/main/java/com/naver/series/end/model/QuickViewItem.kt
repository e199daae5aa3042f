/*
 * Describes the volume a quick view entry lands on, together with its service type, content
 * number, volume unit label, bundle data and a last-read flag. Two companion factories map either
 * a VolumeModelVO or a RecentRead.LandingVolumeInfo into the nested landing info. The recent-read
 * path sets no subtitle and no bundle, and never marks the first volume. landingType and title are
 * computed from that nested info on each access rather than stored.
 */
package com.naver.series.end.model

import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.recentread.RecentRead

data class QuickViewItem(
    val serviceType: ServiceType,
    val contentsNo: Int,
    val landingVolumeInfo: QuickViewLandingVolumeInfo?,
    val volumeUnitName: String,
    val bundleInfo: BundleInfo?,
    val hasLastRead: Boolean,
) {

    /**
     * Falls back to NONE when there is no landing info, so callers always get a non-null type;
     * because the nested field is internal, code outside the module reads it through this getter.
     */
    val landingType: LastReadLandingType
        get() = landingVolumeInfo?.landingType ?: LastReadLandingType.NONE

    data class QuickViewLandingVolumeInfo(
        val volumeNo: Int,
        internal val landingType: LastReadLandingType,
        val displayVolumeName: String,
        val subTitle: String?,
        val free: Boolean?,
        val firstVolume: Boolean,
    ) {

        val title: String
            get() {
                // Example: displayVolumeName "3" with subTitle "Finale" gives "3 Finale", and a
                // null subTitle leaves the name unchanged; an empty but non-null subTitle still
                // adds a trailing space.
                return if (subTitle != null) {
                    "$displayVolumeName $subTitle"
                } else {
                    displayVolumeName
                }
            }
    }

    /**
     * Only fromVolumeModel can attach one; fromRecentRead always leaves it null.
     */
    data class BundleInfo(
        val purchased: Boolean,
        val discountRate: Int,
    )

    companion object {

        /**
         * bundleInfo defaults to null, so callers without bundle data can leave it out.
         */
        fun fromVolumeModel(
            serviceType: ServiceType,
            contentsNo: Int,
            volumeSuffix: String,
            volumeModel: VolumeModelVO,
            firstVolume: Boolean,
            bundleInfo: BundleInfo? = null,
            hasLastRead: Boolean,
        ): QuickViewItem {
            // A null landingType on the volume model becomes NONE, matching the fallback in the
            // landingType getter.
            return QuickViewItem(
                serviceType = serviceType,
                contentsNo = contentsNo,
                landingVolumeInfo = QuickViewLandingVolumeInfo(
                    volumeNo = volumeModel.volumeNo,
                    landingType = volumeModel.landingType ?: LastReadLandingType.NONE,
                    displayVolumeName = volumeModel.displayVolumeName,
                    subTitle = volumeModel.subtitle,
                    free = volumeModel.free,
                    firstVolume = firstVolume
                ),
                volumeUnitName = volumeSuffix,
                bundleInfo = bundleInfo,
                hasLastRead = hasLastRead,
            )
        }

        fun fromRecentRead(
            serviceType: ServiceType,
            volumeSuffix: String,
            recentRead: RecentRead.LandingVolumeInfo,
            hasLastRead: Boolean
        ): QuickViewItem {
            // Unlike fromVolumeModel, contentsNo comes from the recent-read record itself rather
            // than from a parameter.
            return QuickViewItem(
                serviceType = serviceType,
                contentsNo = recentRead.contentsNo,
                landingVolumeInfo = QuickViewLandingVolumeInfo(
                    volumeNo = recentRead.volumeNo,
                    landingType = recentRead.landingType,
                    displayVolumeName = recentRead.displayVolumeName,
                    subTitle = null,
                    free = recentRead.free,
                    firstVolume = false,
                ),
                volumeUnitName = volumeSuffix,
                bundleInfo = null,
                hasLastRead = hasLastRead,
            )
        }
    }
}
