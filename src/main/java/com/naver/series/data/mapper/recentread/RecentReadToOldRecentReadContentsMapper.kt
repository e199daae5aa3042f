/*
 * Builds the older OldRecentReadContents form from a domain RecentRead. Fields are renamed along
 * the way, such as title to titleName and viewDate to lastReadDate, and the continuous-read volume
 * fields are taken from landingVolumeInfo.
 */
package com.naver.series.data.mapper.recentread

import com.naver.series.data.mapper.Mapper
import com.naver.series.data.model.recentread.OldRecentReadContents
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recentread.RecentRead

/**
 * Domain layer model to data layer model: [RecentRead] to [OldRecentReadContents]
 */
class RecentReadToOldRecentReadContentsMapper : Mapper<RecentRead, OldRecentReadContents> {
    override fun map(source: RecentRead): OldRecentReadContents = with(source) {
        // Null values get placeholders: a null state becomes StateBadge.NONE, null badge lists
        // become single-item NONE lists, and a null unit name becomes an empty string. Fields with
        // no source, such as id, dataVersion, pageNo and nsc, get fixed values, purchased is
        // always false, and landingType is stored as the enum's name.
        OldRecentReadContents(
            userId = userId,
            contentsNo = contentsNo,
            titleName = title,
            displayAuthor = displayAuthor,
            pageNo = "",
            state = stateBadge ?: StateBadge.NONE,
            id = 0,
            thumbnailUrl = thumbnailUrl,
            squareThumbnailUrl = squareThumbnailUrl,
            lastReadDate = viewDate,
            lastReadVolumeNo = volumeNo,
            lastReadVolumeName = latestVolumeDisplayName,
            volumeUnitName = volumeUnitName ?: "",
            propertyBadgeList = propertyBadgeList ?: listOf(PropertyBadge.NONE),
            rightBottomBadgeList = rightBottomBadgeList ?: listOf(RightBottomBadge.NONE),
            serviceType = serviceType,
            purchased = false,
            bookmarkPage = null,
            dataVersion = 0,
            continuousReadVolumeNo = landingVolumeInfo.volumeNo,
            continuousReadVolumeName = landingVolumeInfo.displayVolumeName,
            continuousReadVolumeFree = landingVolumeInfo.free,
            landingType = landingVolumeInfo.landingType.name,
            nsc = ""
        )
    }
}
